package com.calsato.vew.usecases;

import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.repository.ChildSettingsRepository;
import com.calsato.vew.repository.GlossaryRepository;

import d.a.d_2;

import f.a.a_2;

/**
 * Every get builds a new BlacklistedWordUseCase, pulling all three dependencies from their
 * providers again. The order passed must match the constructor's: child settings, glossary, then
 * preferences.
 */
public final class BlacklistedWordUseCaseFactory implements d_2<BlacklistedWordUseCase> {
  private final a_2<ChildSettingsRepository> deviceRepositoryProvider;
  private final a_2<GlossaryRepository> settingsRepositoryProvider;
  private final a_2<PreferencesStore> parentIdProvider;

  public BlacklistedWordUseCaseFactory(
      a_2<ChildSettingsRepository> deviceRepositoryProvider,
      a_2<GlossaryRepository> settingsRepositoryProvider,
      a_2<PreferencesStore> parentIdProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.parentIdProvider = parentIdProvider;
  }

  @Override
  public BlacklistedWordUseCase get() {
    return new BlacklistedWordUseCase(
        deviceRepositoryProvider.get(), settingsRepositoryProvider.get(), parentIdProvider.get());
  }

  public static BlacklistedWordUseCaseFactory create(
      a_2<ChildSettingsRepository> deviceRepositoryProvider,
      a_2<GlossaryRepository> settingsRepositoryProvider,
      a_2<PreferencesStore> parentIdProvider) {
    return new BlacklistedWordUseCaseFactory(
        deviceRepositoryProvider, settingsRepositoryProvider, parentIdProvider);
  }
}
