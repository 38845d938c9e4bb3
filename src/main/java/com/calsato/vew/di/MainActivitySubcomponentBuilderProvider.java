/*
 * Creates a MainActivitySubcomponent builder on each get() call, as an inner instance bound to the
 * DaggerAppComponent given at construction.
 */
package com.calsato.vew.di;

import com.calsato.vew.di.module.MainActivitySubcomponent;

class MainActivitySubcomponentBuilderProvider implements javax.inject.Provider<MainActivitySubcomponent.Builder> {
  final DaggerAppComponent module;

  MainActivitySubcomponentBuilderProvider(final DaggerAppComponent module) {
    this.module = module;
  }

  @Override
  public MainActivitySubcomponent.Builder get() {
    return module.new MainActivitySubcomponentBuilder();
  }
}
