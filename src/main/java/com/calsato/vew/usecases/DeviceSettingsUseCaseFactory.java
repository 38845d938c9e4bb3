/*
 * Dagger factory for DeviceSettingsUseCase. Each get() resolves the ChildSettingsRepository
 * provider and builds a new use case, while the static create only wraps the provider without
 * calling it.
 */
package com.calsato.vew.usecases;

import com.calsato.vew.repository.ChildSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceSettingsUseCaseFactory implements Factory<DeviceSettingsUseCase> {
  private final Provider<ChildSettingsRepository> repositoryProvider;

  public DeviceSettingsUseCaseFactory(Provider<ChildSettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeviceSettingsUseCase get() {
    return new DeviceSettingsUseCase(repositoryProvider.get());
  }

  public static DeviceSettingsUseCaseFactory create(
      Provider<ChildSettingsRepository> repositoryProvider) {
    return new DeviceSettingsUseCaseFactory(repositoryProvider);
  }
}
