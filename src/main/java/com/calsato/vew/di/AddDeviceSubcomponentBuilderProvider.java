/*
 * Acts as a Provider of AddDeviceSubcomponent builders: each get() call creates a fresh builder
 * tied to the DaggerAppComponent passed at construction.
 */
package com.calsato.vew.di;

import com.calsato.vew.di.module.AddDeviceSubcomponent;

class AddDeviceSubcomponentBuilderProvider implements javax.inject.Provider<AddDeviceSubcomponent.Builder> {
  final DaggerAppComponent module;

  AddDeviceSubcomponentBuilderProvider(final DaggerAppComponent module) {
    this.module = module;
  }

  @Override
  public AddDeviceSubcomponent.Builder get() {
    return module.new AddDeviceSubcomponentBuilder();
  }
}
