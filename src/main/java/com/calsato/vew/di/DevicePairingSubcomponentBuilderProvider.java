/*
 * Returns DevicePairingSubcomponent builders on request; no builder is cached, so every get() call
 * makes another inner builder of the held DaggerAppComponent.
 */
package com.calsato.vew.di;

import com.calsato.vew.di.module.DevicePairingSubcomponent;

class DevicePairingSubcomponentBuilderProvider implements javax.inject.Provider<DevicePairingSubcomponent.Builder> {
  final DaggerAppComponent module;

  DevicePairingSubcomponentBuilderProvider(final DaggerAppComponent module) {
    this.module = module;
  }

  @Override
  public DevicePairingSubcomponent.Builder get() {
    return module.new DevicePairingSubcomponentBuilder();
  }
}
