/*
 * Acts as a Provider for ManageDevicesSubcomponent builders, making a separate builder on each
 * get() call through the held DaggerAppComponent instance.
 */
package com.calsato.vew.di;

import com.calsato.vew.di.module.ManageDevicesSubcomponent;

class ManageDevicesSubcomponentBuilderProvider implements javax.inject.Provider<ManageDevicesSubcomponent.Builder> {
  final DaggerAppComponent module;

  ManageDevicesSubcomponentBuilderProvider(final DaggerAppComponent module) {
    this.module = module;
  }

  @Override
  public ManageDevicesSubcomponent.Builder get() {
    return module.new ManageDevicesSubcomponentBuilder();
  }
}
