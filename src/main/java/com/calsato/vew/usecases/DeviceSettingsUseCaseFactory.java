package com.calsato.vew.usecases;

import com.calsato.vew.repository.ChildSettingsRepository;

import d.a.d_2;

import f.a.a_2;

/**
 * Every get builds a new DeviceSettingsUseCase from the repository the provider yields at that
 * call.
 */
public final class DeviceSettingsUseCaseFactory implements d_2<DeviceSettingsUseCase> {
  private final a_2<ChildSettingsRepository> repositoryProvider;

  public DeviceSettingsUseCaseFactory(a_2<ChildSettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeviceSettingsUseCase get() {
    return new DeviceSettingsUseCase(repositoryProvider.get());
  }

  public static DeviceSettingsUseCaseFactory create(
      a_2<ChildSettingsRepository> repositoryProvider) {
    return new DeviceSettingsUseCaseFactory(repositoryProvider);
  }
}
