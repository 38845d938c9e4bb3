package com.calsato.vew.usecases;

import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.repository.ChildSettingsRepository;
import com.calsato.vew.repository.ConfigRepository;
import com.calsato.vew.repository.DeviceMetadataRepository;
import com.calsato.vew.repository.KeyRepository;
import com.calsato.vew.repository.PurchaseRepository;
import com.calsato.vew.repository.UserRepository;

import d.a.d_2;

import f.a.a_2;

/**
 * Nothing is resolved at construction. Each get pulls all seven dependencies from their providers
 * afresh and builds a new SyncDeviceUseCase.
 */
public final class SyncDeviceUseCaseFactory implements d_2<SyncDeviceUseCase> {
  private final a_2<PreferencesStore> preferencesProvider;
  private final a_2<UserRepository> userRepositoryProvider;
  private final a_2<ChildSettingsRepository> childSettingsRepositoryProvider;
  private final a_2<DeviceMetadataRepository> deviceRepositoryProvider;
  private final a_2<PurchaseRepository> purchaseRepositoryProvider;
  private final a_2<ConfigRepository> configRepositoryProvider;
  private final a_2<KeyRepository> keyRepositoryProvider;

  public SyncDeviceUseCaseFactory(
      a_2<PreferencesStore> preferencesProvider,
      a_2<UserRepository> userRepositoryProvider,
      a_2<ChildSettingsRepository> childSettingsRepositoryProvider,
      a_2<DeviceMetadataRepository> deviceRepositoryProvider,
      a_2<PurchaseRepository> purchaseRepositoryProvider,
      a_2<ConfigRepository> configRepositoryProvider,
      a_2<KeyRepository> keyRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.childSettingsRepositoryProvider = childSettingsRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.keyRepositoryProvider = keyRepositoryProvider;
  }

  @Override
  public SyncDeviceUseCase get() {
    // Argument order must match the SyncDeviceUseCase constructor, where preferences comes first.
    // Because every type differs, a mismatch fails to compile.
    return new SyncDeviceUseCase(
        preferencesProvider.get(),
        userRepositoryProvider.get(),
        childSettingsRepositoryProvider.get(),
        deviceRepositoryProvider.get(),
        purchaseRepositoryProvider.get(),
        configRepositoryProvider.get(),
        keyRepositoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. Its parameters keep the same order as the
   * fields and constructor above.
   */
  public static SyncDeviceUseCaseFactory create(
      a_2<PreferencesStore> preferencesProvider,
      a_2<UserRepository> userRepositoryProvider,
      a_2<ChildSettingsRepository> childSettingsRepositoryProvider,
      a_2<DeviceMetadataRepository> deviceRepositoryProvider,
      a_2<PurchaseRepository> purchaseRepositoryProvider,
      a_2<ConfigRepository> configRepositoryProvider,
      a_2<KeyRepository> keyRepositoryProvider) {
    return new SyncDeviceUseCaseFactory(
        preferencesProvider,
        userRepositoryProvider,
        childSettingsRepositoryProvider,
        deviceRepositoryProvider,
        purchaseRepositoryProvider,
        configRepositoryProvider,
        keyRepositoryProvider);
  }
}
