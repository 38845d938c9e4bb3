/*
 * Gives a new ParentAccessSubcomponent builder on each get() call, created as an inner object of
 * the DaggerAppComponent held here.
 */
package com.calsato.vew.di;

import com.calsato.vew.di.module.ParentAccessSubcomponent;

class ParentAccessSubcomponentBuilderProvider implements javax.inject.Provider<ParentAccessSubcomponent.Builder> {
  final DaggerAppComponent module;

  ParentAccessSubcomponentBuilderProvider(final DaggerAppComponent module) {
    this.module = module;
  }

  @Override
  public ParentAccessSubcomponent.Builder get() {
    return module.new ParentAccessSubcomponentBuilder();
  }
}
