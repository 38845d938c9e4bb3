/*
 * Dagger factory that assembles a ChangePassword from four providers: the remote API, preferences,
 * the DAO holding the key pair, and analytics.
 */
package com.calsato.vew.usecases;

import com.calsato.vew.analytics.AnalyticsTracker;
import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.persistence.room.dao.AppDao;
import com.ralbefen.network.remote.RemoteApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordFactory implements Factory<ChangePassword> {
  private final Provider<RemoteApi> remoteProvider;

  private final Provider<PreferencesStore> preferencesProvider;

  private final Provider<AppDao> keyPairRepositoryProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  public ChangePasswordFactory(
      Provider<RemoteApi> remoteProvider,
      Provider<PreferencesStore> preferencesProvider,
      Provider<AppDao> keyPairRepositoryProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.remoteProvider = remoteProvider;
    this.preferencesProvider = preferencesProvider;
    this.keyPairRepositoryProvider = keyPairRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ChangePassword get() {
    // Every call queries the providers in constructor parameter order and yields a new
    // ChangePassword.
    return new ChangePassword(
        remoteProvider.get(),
        preferencesProvider.get(),
        keyPairRepositoryProvider.get(),
        analyticsProvider.get());
  }

  /**
   * Static creator that mirrors the constructor; it only stores the providers and queries none of
   * them.
   */
  public static ChangePasswordFactory create(
      Provider<RemoteApi> remoteProvider,
      Provider<PreferencesStore> preferencesProvider,
      Provider<AppDao> keyPairRepositoryProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    return new ChangePasswordFactory(
        remoteProvider, preferencesProvider, keyPairRepositoryProvider, analyticsProvider);
  }
}
