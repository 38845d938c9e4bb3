/*
 * Hands out a new AccountSubcomponent builder on every get() call, built as an inner object of the
 * held DaggerAppComponent instance.
 */
package com.calsato.vew.di;

import com.calsato.vew.di.module.AccountSubcomponent;

class AccountSubcomponentBuilderProvider implements javax.inject.Provider<AccountSubcomponent.Builder> {
  final DaggerAppComponent module;

  AccountSubcomponentBuilderProvider(final DaggerAppComponent module) {
    this.module = module;
  }

  @Override
  public AccountSubcomponent.Builder get() {
    return module.new AccountSubcomponentBuilder();
  }
}
