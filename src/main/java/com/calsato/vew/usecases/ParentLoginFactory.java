/*
 * Dagger factory that builds a ParentLogin from ten providers. It keeps one provider per
 * constructor parameter, resolves all of them on each get, and passes the results in the exact
 * order the ParentLogin constructor declares. The static create method only wraps the providers
 * and looks nothing up, so resolving dependencies waits until get is called.
 */
package com.calsato.vew.usecases;

import app.device.DeviceInfo;

import com.calsato.vew.OverridableAccountInfo;
import com.calsato.vew.analytics.AnalyticsTracker;
import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.data.UserFlagsStore;
import com.calsato.vew.repository.DeviceMetadataRepository;
import com.calsato.vew.repository.KeyRepository;
import com.calsato.vew.repository.UserRepository;
import com.google.firebase.iid.FirebaseInstanceId;
import com.ralbefen.network.remote.RemoteApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParentLoginFactory implements Factory<ParentLogin> {
  /**
   * Supplies the DeviceInfo whose installation id ParentLogin uses to find this device's profile.
   */
  private final Provider<DeviceInfo> sessionProvider;

  private final Provider<RemoteApi> remoteProvider;

  private final Provider<PreferencesStore> preferencesProvider;

  private final Provider<UserFlagsStore> sessionStateProvider;

  private final Provider<DeviceMetadataRepository> accountRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<KeyRepository> keyStoreProvider;

  /**
   * Supplies the FirebaseInstanceId from which ParentLogin reads the push token stored on the
   * device profile.
   */
  private final Provider<FirebaseInstanceId> firebaseInstanceProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Supplies the OverridableAccountInfo that ParentLogin fills with the new account id and secret
   * during login and clears afterwards.
   */
  private final Provider<OverridableAccountInfo> credentialsProvider;

  public ParentLoginFactory(
      Provider<DeviceInfo> sessionProvider,
      Provider<RemoteApi> remoteProvider,
      Provider<PreferencesStore> preferencesProvider,
      Provider<UserFlagsStore> sessionStateProvider,
      Provider<DeviceMetadataRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<KeyRepository> keyStoreProvider,
      Provider<FirebaseInstanceId> firebaseInstanceProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<OverridableAccountInfo> credentialsProvider) {
    this.sessionProvider = sessionProvider;
    this.remoteProvider = remoteProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionStateProvider = sessionStateProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.keyStoreProvider = keyStoreProvider;
    this.firebaseInstanceProvider = firebaseInstanceProvider;
    this.analyticsProvider = analyticsProvider;
    this.credentialsProvider = credentialsProvider;
  }

  @Override
  public ParentLogin get() {
    // Every call makes a new ParentLogin. Whether the dependencies are shared depends only on what
    // each provider returns.
    return new ParentLogin(
        sessionProvider.get(),
        remoteProvider.get(),
        preferencesProvider.get(),
        sessionStateProvider.get(),
        accountRepositoryProvider.get(),
        userRepositoryProvider.get(),
        keyStoreProvider.get(),
        firebaseInstanceProvider.get(),
        analyticsProvider.get(),
        credentialsProvider.get());
  }

  /**
   * Static creator that matches the constructor; it stores the ten providers without querying any
   * of them.
   */
  public static ParentLoginFactory create(
      Provider<DeviceInfo> sessionProvider,
      Provider<RemoteApi> remoteProvider,
      Provider<PreferencesStore> preferencesProvider,
      Provider<UserFlagsStore> sessionStateProvider,
      Provider<DeviceMetadataRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<KeyRepository> keyStoreProvider,
      Provider<FirebaseInstanceId> firebaseInstanceProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<OverridableAccountInfo> credentialsProvider) {
    return new ParentLoginFactory(
        sessionProvider,
        remoteProvider,
        preferencesProvider,
        sessionStateProvider,
        accountRepositoryProvider,
        userRepositoryProvider,
        keyStoreProvider,
        firebaseInstanceProvider,
        analyticsProvider,
        credentialsProvider);
  }
}
