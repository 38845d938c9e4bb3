/*
 * Supplies MissingSystemAlertPermissionSubcomponent builders: every get() call creates a new
 * builder, and because that builder is an inner class, it is built through the stored
 * DaggerAppComponent.
 */
package com.calsato.vew.di;

import com.calsato.vew.di.module.MissingSystemAlertPermissionSubcomponent;

class MissingSystemAlertPermissionSubcomponentBuilderProvider implements javax.inject.Provider<MissingSystemAlertPermissionSubcomponent.Builder> {
  final DaggerAppComponent module;

  MissingSystemAlertPermissionSubcomponentBuilderProvider(final DaggerAppComponent module) {
    this.module = module;
  }

  @Override
  public MissingSystemAlertPermissionSubcomponent.Builder get() {
    return module.new MissingSystemAlertPermissionSubcomponentBuilder();
  }
}
