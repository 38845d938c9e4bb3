/*
 * Dagger factory that builds a ChangeEmail from three providers, which it holds and queries each
 * time get is called.
 */
package com.calsato.vew.usecases;

import com.calsato.vew.analytics.AnalyticsTracker;
import com.calsato.vew.repository.UserRepository;
import com.ralbefen.network.remote.RemoteApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeEmailFactory implements Factory<ChangeEmail> {
  private final Provider<RemoteApi> remoteProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  public ChangeEmailFactory(
      Provider<RemoteApi> remoteProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.remoteProvider = remoteProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ChangeEmail get() {
    // Each call asks every provider again and constructs a new ChangeEmail, so this factory never
    // caches the use case.
    return new ChangeEmail(remoteProvider.get(), userRepositoryProvider.get(), analyticsProvider.get());
  }

  /**
   * Static creator that only wraps the providers; none of them is queried until get is called.
   */
  public static ChangeEmailFactory create(
      Provider<RemoteApi> remoteProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    return new ChangeEmailFactory(remoteProvider, userRepositoryProvider, analyticsProvider);
  }
}
