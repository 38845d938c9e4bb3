/*
 * Dagger factory that creates a PairChildDevice from five providers: the device metadata and user
 * repositories, the remote API, analytics, and preferences.
 */
package com.calsato.vew.usecases;

import com.calsato.vew.analytics.AnalyticsTracker;
import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.repository.DeviceMetadataRepository;
import com.calsato.vew.repository.UserRepository;
import com.ralbefen.network.remote.RemoteApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PairChildDeviceFactory implements Factory<PairChildDevice> {
  /**
   * Each field holds a provider rather than an instance, so the dependency is resolved only when
   * get runs.
   */
  private final Provider<DeviceMetadataRepository> accountRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteApi> remoteProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<PreferencesStore> preferencesProvider;

  public PairChildDeviceFactory(
      Provider<DeviceMetadataRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteApi> remoteProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<PreferencesStore> preferencesProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteProvider = remoteProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PairChildDevice get() {
    // Each call queries all five providers and returns a new PairChildDevice. The arguments follow
    // the constructor's parameter order.
    return new PairChildDevice(
        accountRepositoryProvider.get(),
        userRepositoryProvider.get(),
        remoteProvider.get(),
        analyticsProvider.get(),
        preferencesProvider.get());
  }

  /**
   * Static creator that only wraps the providers; none of them is queried until get is called.
   */
  public static PairChildDeviceFactory create(
      Provider<DeviceMetadataRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteApi> remoteProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<PreferencesStore> preferencesProvider) {
    return new PairChildDeviceFactory(
        accountRepositoryProvider,
        userRepositoryProvider,
        remoteProvider,
        analyticsProvider,
        preferencesProvider);
  }
}
