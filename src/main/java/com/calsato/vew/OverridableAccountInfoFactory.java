/*
 * Dagger factory that builds an OverridableAccountInfo around a PreferencesStore taken from its
 * provider.
 */
package com.calsato.vew;

import com.calsato.vew.data.PreferencesStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OverridableAccountInfoFactory implements Factory<OverridableAccountInfo> {
  private final Provider<PreferencesStore> accountDataProvider;

  public OverridableAccountInfoFactory(Provider<PreferencesStore> accountDataProvider) {
    this.accountDataProvider = accountDataProvider;
  }

  public static OverridableAccountInfoFactory create(Provider<PreferencesStore> accountDataProvider) {
    return new OverridableAccountInfoFactory(accountDataProvider);
  }

  @Override
  public OverridableAccountInfo get() {
    // Each get returns a new object, so overrides set on one instance are not seen by another made
    // by a separate get call.
    return new OverridableAccountInfo(accountDataProvider.get());
  }
}
