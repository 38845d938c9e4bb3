/*
 * Dagger factory that builds a new RemoveDeviceUseCase on each get() call, resolving the
 * DeviceMetadataRepository and AnalyticsTracker providers at that moment and passing them in
 * constructor order.
 */
package com.calsato.vew.usecases;

import com.calsato.vew.analytics.AnalyticsTracker;
import com.calsato.vew.repository.DeviceMetadataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveDeviceUseCaseFactory implements Factory<RemoveDeviceUseCase> {
  private final Provider<DeviceMetadataRepository> deviceRepositoryProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;

  public RemoveDeviceUseCaseFactory(
      Provider<DeviceMetadataRepository> deviceRepositoryProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RemoveDeviceUseCase get() {
    return new RemoveDeviceUseCase(deviceRepositoryProvider.get(), analyticsProvider.get());
  }

  /**
   * Static creator equivalent to the constructor. It stores the two providers and resolves nothing
   * until get() is called.
   */
  public static RemoveDeviceUseCaseFactory create(
      Provider<DeviceMetadataRepository> deviceRepositoryProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    return new RemoveDeviceUseCaseFactory(deviceRepositoryProvider, analyticsProvider);
  }
}
