package com.calsato.vew.usecases;

import com.calsato.vew.analytics.AnalyticsTracker;
import com.calsato.vew.repository.DeviceMetadataRepository;

import d.a.d_2;

import f.a.a_2;

/**
 * Every get builds a new RemoveDeviceUseCase, pulling the device repository and analytics from
 * their providers again at that call, so nothing is cached here.
 */
public final class RemoveDeviceUseCaseFactory implements d_2<RemoveDeviceUseCase> {
  private final a_2<DeviceMetadataRepository> deviceRepositoryProvider;
  private final a_2<AnalyticsTracker> analyticsProvider;

  public RemoveDeviceUseCaseFactory(
      a_2<DeviceMetadataRepository> deviceRepositoryProvider,
      a_2<AnalyticsTracker> analyticsProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RemoveDeviceUseCase get() {
    return new RemoveDeviceUseCase(deviceRepositoryProvider.get(), analyticsProvider.get());
  }

  public static RemoveDeviceUseCaseFactory create(
      a_2<DeviceMetadataRepository> deviceRepositoryProvider,
      a_2<AnalyticsTracker> analyticsProvider) {
    return new RemoveDeviceUseCaseFactory(deviceRepositoryProvider, analyticsProvider);
  }
}
