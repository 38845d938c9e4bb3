/*
 * Returns a new SignUpLoginSubcomponent builder for each get() call, instantiated as an inner
 * object of the stored DaggerAppComponent.
 */
package com.calsato.vew.di;

import com.calsato.vew.di.module.SignUpLoginSubcomponent;

class SignUpLoginSubcomponentBuilderProvider implements javax.inject.Provider<SignUpLoginSubcomponent.Builder> {
  final DaggerAppComponent module;

  SignUpLoginSubcomponentBuilderProvider(final DaggerAppComponent module) {
    this.module = module;
  }

  @Override
  public SignUpLoginSubcomponent.Builder get() {
    return module.new SignUpLoginSubcomponentBuilder();
  }
}
