/*
 * Returns a fresh ChildProfileSubcomponent builder from each get() call, instantiated as an inner
 * object of the DaggerAppComponent kept in the field.
 */
package com.calsato.vew.di;

import com.calsato.vew.di.module.ChildProfileSubcomponent;

class ChildProfileSubcomponentBuilderProvider implements javax.inject.Provider<ChildProfileSubcomponent.Builder> {
  final DaggerAppComponent module;

  ChildProfileSubcomponentBuilderProvider(final DaggerAppComponent module) {
    this.module = module;
  }

  @Override
  public ChildProfileSubcomponent.Builder get() {
    return module.new ChildProfileSubcomponentBuilder();
  }
}
