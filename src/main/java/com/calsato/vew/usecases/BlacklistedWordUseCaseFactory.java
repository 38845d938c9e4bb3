/*
 * Dagger factory that builds a new BlacklistedWordUseCase on each get() call, pulling the child
 * settings repository, the glossary repository and the preferences store from their providers at
 * that moment. The argument order is set by the provider types rather than by the field names:
 * ChildSettingsRepository first, then GlossaryRepository, then PreferencesStore.
 */
package com.calsato.vew.usecases;

import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.repository.ChildSettingsRepository;
import com.calsato.vew.repository.GlossaryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlacklistedWordUseCaseFactory implements Factory<BlacklistedWordUseCase> {
  private final Provider<ChildSettingsRepository> deviceRepositoryProvider;
  private final Provider<GlossaryRepository> settingsRepositoryProvider;
  private final Provider<PreferencesStore> parentIdProvider;

  public BlacklistedWordUseCaseFactory(
      Provider<ChildSettingsRepository> deviceRepositoryProvider,
      Provider<GlossaryRepository> settingsRepositoryProvider,
      Provider<PreferencesStore> parentIdProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.parentIdProvider = parentIdProvider;
  }

  @Override
  public BlacklistedWordUseCase get() {
    return new BlacklistedWordUseCase(
        deviceRepositoryProvider.get(), settingsRepositoryProvider.get(), parentIdProvider.get());
  }

  /**
   * Static creator equivalent to the constructor. It only wraps the providers and calls none of
   * them, so no dependency is resolved until get().
   */
  public static BlacklistedWordUseCaseFactory create(
      Provider<ChildSettingsRepository> deviceRepositoryProvider,
      Provider<GlossaryRepository> settingsRepositoryProvider,
      Provider<PreferencesStore> parentIdProvider) {
    return new BlacklistedWordUseCaseFactory(
        deviceRepositoryProvider, settingsRepositoryProvider, parentIdProvider);
  }
}
