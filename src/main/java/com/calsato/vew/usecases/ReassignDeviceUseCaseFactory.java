/*
 * Dagger factory that builds a new ReassignDeviceUseCase on each get() call from the RemoteApi and
 * AnalyticsTracker providers, in constructor order.
 */
package com.calsato.vew.usecases;

import com.calsato.vew.analytics.AnalyticsTracker;
import com.ralbefen.network.remote.RemoteApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReassignDeviceUseCaseFactory implements Factory<ReassignDeviceUseCase> {
  private final Provider<RemoteApi> remoteServiceProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;

  public ReassignDeviceUseCaseFactory(
      Provider<RemoteApi> remoteServiceProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.remoteServiceProvider = remoteServiceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ReassignDeviceUseCase get() {
    return new ReassignDeviceUseCase(remoteServiceProvider.get(), analyticsProvider.get());
  }

  /**
   * Static creator equivalent to the constructor. It only stores the providers, so neither
   * dependency is resolved until get() asks for it.
   */
  public static ReassignDeviceUseCaseFactory create(
      Provider<RemoteApi> remoteServiceProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    return new ReassignDeviceUseCaseFactory(remoteServiceProvider, analyticsProvider);
  }
}
