/*
 * Dagger factory that builds a new SyncDeviceUseCase on each get() call. It keeps one provider per
 * dependency and resolves all seven only inside get(). Each use case therefore receives whatever
 * instances the providers hand out at that moment, and whether those are shared or fresh is up to
 * the providers.
 */
package com.calsato.vew.usecases;

import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.repository.ChildSettingsRepository;
import com.calsato.vew.repository.ConfigRepository;
import com.calsato.vew.repository.DeviceMetadataRepository;
import com.calsato.vew.repository.KeyRepository;
import com.calsato.vew.repository.PurchaseRepository;
import com.calsato.vew.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncDeviceUseCaseFactory implements Factory<SyncDeviceUseCase> {
  private final Provider<PreferencesStore> preferencesProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<ChildSettingsRepository> childSettingsRepositoryProvider;
  private final Provider<DeviceMetadataRepository> deviceRepositoryProvider;
  private final Provider<PurchaseRepository> purchaseRepositoryProvider;
  private final Provider<ConfigRepository> configRepositoryProvider;
  private final Provider<KeyRepository> keyRepositoryProvider;

  /**
   * Stores the providers without calling any, so building the factory creates none of the
   * repositories or the preferences store.
   */
  public SyncDeviceUseCaseFactory(
      Provider<PreferencesStore> preferencesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ChildSettingsRepository> childSettingsRepositoryProvider,
      Provider<DeviceMetadataRepository> deviceRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<KeyRepository> keyRepositoryProvider) {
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
    // Arguments follow SyncDeviceUseCase's constructor order, from preferences first to the key
    // repository last. Every parameter has a distinct type, so a misordering fails to compile
    // rather than wiring the wrong dependency.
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
   * Static creator with the constructor's parameter order. It only wraps the providers in a new
   * factory and resolves none of them.
   */
  public static SyncDeviceUseCaseFactory create(
      Provider<PreferencesStore> preferencesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ChildSettingsRepository> childSettingsRepositoryProvider,
      Provider<DeviceMetadataRepository> deviceRepositoryProvider,
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<KeyRepository> keyRepositoryProvider) {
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
