package com.calsato.vew.usecases;

import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.repository.ChildSettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get builds a new RemoveCustomWordsUseCase. The order passed must match the constructor's:
 * child settings, then preferences.
 */
public final class RemoveCustomWordsUseCaseFactory implements Factory<RemoveCustomWordsUseCase> {
  private final Provider<ChildSettingsRepository> deviceRepositoryProvider;

  private final Provider<PreferencesStore> parentIdProvider;

  public RemoveCustomWordsUseCaseFactory(
      Provider<ChildSettingsRepository> deviceRepositoryProvider,
      Provider<PreferencesStore> parentIdProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.parentIdProvider = parentIdProvider;
  }

  @Override
  public RemoveCustomWordsUseCase get() {
    return new RemoveCustomWordsUseCase(deviceRepositoryProvider.get(), parentIdProvider.get());
  }

  public static RemoveCustomWordsUseCaseFactory create(
      Provider<ChildSettingsRepository> deviceRepositoryProvider,
      Provider<PreferencesStore> parentIdProvider) {
    return new RemoveCustomWordsUseCaseFactory(deviceRepositoryProvider, parentIdProvider);
  }
}
