package com.calsato.vew.usecases;

import com.calsato.vew.analytics.AnalyticsTracker;
import com.ralbefen.network.remote.RemoteApi;

import d.a.d_2;

import f.a.a_2;

/**
 * Every get builds a new ReassignDeviceUseCase and pulls both dependencies from their providers
 * again, so no instance is kept between calls.
 */
public final class ReassignDeviceUseCaseFactory implements d_2<ReassignDeviceUseCase> {
  private final a_2<RemoteApi> remoteServiceProvider;
  private final a_2<AnalyticsTracker> analyticsProvider;

  public ReassignDeviceUseCaseFactory(
      a_2<RemoteApi> remoteServiceProvider,
      a_2<AnalyticsTracker> analyticsProvider) {
    this.remoteServiceProvider = remoteServiceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ReassignDeviceUseCase get() {
    return new ReassignDeviceUseCase(remoteServiceProvider.get(), analyticsProvider.get());
  }

  public static ReassignDeviceUseCaseFactory create(
      a_2<RemoteApi> remoteServiceProvider,
      a_2<AnalyticsTracker> analyticsProvider) {
    return new ReassignDeviceUseCaseFactory(remoteServiceProvider, analyticsProvider);
  }
}
