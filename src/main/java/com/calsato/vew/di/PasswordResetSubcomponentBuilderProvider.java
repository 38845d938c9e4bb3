/*
 * Creates a new PasswordResetSubcomponent builder each time get() runs, instantiating it through
 * the DaggerAppComponent that the constructor stored in the field.
 */
package com.calsato.vew.di;

import com.calsato.vew.di.module.PasswordResetSubcomponent;

class PasswordResetSubcomponentBuilderProvider implements javax.inject.Provider<PasswordResetSubcomponent.Builder> {
  final DaggerAppComponent module;

  PasswordResetSubcomponentBuilderProvider(final DaggerAppComponent module) {
    this.module = module;
  }

  @Override
  public PasswordResetSubcomponent.Builder get() {
    return module.new PasswordResetSubcomponentBuilder();
  }
}
