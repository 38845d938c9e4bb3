/*
 * Creates a fresh SettingsSubcomponent builder on every get() call, using the held
 * DaggerAppComponent as its enclosing instance.
 */
package com.calsato.vew.di;

import com.calsato.vew.di.module.SettingsSubcomponent;

class SettingsSubcomponentBuilderProvider implements javax.inject.Provider<SettingsSubcomponent.Builder> {
  final DaggerAppComponent module;

  SettingsSubcomponentBuilderProvider(final DaggerAppComponent module) {
    this.module = module;
  }

  @Override
  public SettingsSubcomponent.Builder get() {
    return module.new SettingsSubcomponentBuilder();
  }
}
