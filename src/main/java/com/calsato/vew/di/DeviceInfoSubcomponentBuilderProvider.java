/*
 * Provides a new DeviceInfoSubcomponent builder each time get() is called, creating it through the
 * DaggerAppComponent supplied at construction time.
 */
package com.calsato.vew.di;

import com.calsato.vew.di.module.DeviceInfoSubcomponent;

class DeviceInfoSubcomponentBuilderProvider implements javax.inject.Provider<DeviceInfoSubcomponent.Builder> {
  final DaggerAppComponent module;

  DeviceInfoSubcomponentBuilderProvider(final DaggerAppComponent module) {
    this.module = module;
  }

  @Override
  public DeviceInfoSubcomponent.Builder get() {
    return module.new DeviceInfoSubcomponentBuilder();
  }
}
