/*
 * Returns a new AddChildSubcomponent builder each time get() runs; the builder is an inner
 * instance bound to the stored DaggerAppComponent.
 */
package com.calsato.vew.di;

import com.calsato.vew.di.module.AddChildSubcomponent;

class AddChildSubcomponentBuilderProvider implements javax.inject.Provider<AddChildSubcomponent.Builder> {
  final DaggerAppComponent module;

  AddChildSubcomponentBuilderProvider(final DaggerAppComponent module) {
    this.module = module;
  }

  @Override
  public AddChildSubcomponent.Builder get() {
    return module.new AddChildSubcomponentBuilder();
  }
}
