/*
 * Provides PasswordChangeSubcomponent builders; get() never caches, so each call returns another
 * builder enclosed by the DaggerAppComponent passed at construction.
 */
package com.calsato.vew.di;

import com.calsato.vew.di.module.PasswordChangeSubcomponent;

class PasswordChangeSubcomponentBuilderProvider implements javax.inject.Provider<PasswordChangeSubcomponent.Builder> {
  final DaggerAppComponent module;

  PasswordChangeSubcomponentBuilderProvider(final DaggerAppComponent module) {
    this.module = module;
  }

  @Override
  public PasswordChangeSubcomponent.Builder get() {
    return module.new PasswordChangeSubcomponentBuilder();
  }
}
