package com.calsato.vew.usecases;

import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.repository.ChildSettingsRepository;
import com.calsato.vew.repository.GlossaryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get builds a new AddWhitelistedWordUseCase. The order passed must match the constructor's:
 * child settings, glossary, then preferences.
 */
public final class AddWhitelistedWordUseCaseFactory implements Factory<AddWhitelistedWordUseCase> {
  private final Provider<ChildSettingsRepository> deviceRepositoryProvider;

  private final Provider<GlossaryRepository> glossaryRepositoryProvider;

  private final Provider<PreferencesStore> parentIdProvider;

  public AddWhitelistedWordUseCaseFactory(
      Provider<ChildSettingsRepository> deviceRepositoryProvider,
      Provider<GlossaryRepository> glossaryRepositoryProvider,
      Provider<PreferencesStore> parentIdProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.glossaryRepositoryProvider = glossaryRepositoryProvider;
    this.parentIdProvider = parentIdProvider;
  }

  @Override
  public AddWhitelistedWordUseCase get() {
    return new AddWhitelistedWordUseCase(deviceRepositoryProvider.get(), glossaryRepositoryProvider.get(), parentIdProvider.get());
  }

  public static AddWhitelistedWordUseCaseFactory create(
      Provider<ChildSettingsRepository> deviceRepositoryProvider,
      Provider<GlossaryRepository> glossaryRepositoryProvider,
      Provider<PreferencesStore> parentIdProvider) {
    return new AddWhitelistedWordUseCaseFactory(deviceRepositoryProvider, glossaryRepositoryProvider, parentIdProvider);
  }
}
