/*
 * Dagger factory that builds an UpdateProfile from a user repository provider and an analytics
 * provider.
 */
package com.calsato.vew.usecases;

import com.calsato.vew.analytics.AnalyticsTracker;
import com.calsato.vew.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateProfileFactory implements Factory<UpdateProfile> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  public UpdateProfileFactory(
      Provider<UserRepository> userRepositoryProvider, Provider<AnalyticsTracker> analyticsProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public UpdateProfile get() {
    // Both providers are queried on each call, which gives a new UpdateProfile every time.
    return new UpdateProfile(userRepositoryProvider.get(), analyticsProvider.get());
  }

  /**
   * Static creator that only stores the providers; nothing is resolved before get is called.
   */
  public static UpdateProfileFactory create(
      Provider<UserRepository> userRepositoryProvider, Provider<AnalyticsTracker> analyticsProvider) {
    return new UpdateProfileFactory(userRepositoryProvider, analyticsProvider);
  }
}
