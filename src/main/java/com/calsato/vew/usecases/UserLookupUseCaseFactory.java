/*
 * Dagger factory that builds a new UserLookupUseCase on each get() call from the user repository,
 * the RemoteApi2 client and the preferences store, which the use case reads for this device's id.
 * Providers are resolved only inside get().
 */
package com.calsato.vew.usecases;

import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.repository.UserRepository;
import com.ralbefen.network.remote.RemoteApi2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserLookupUseCaseFactory implements Factory<UserLookupUseCase> {
  private final Provider<UserRepository> repositoryProvider;
  private final Provider<RemoteApi2> remoteClientProvider;
  private final Provider<PreferencesStore> clockProvider;

  public UserLookupUseCaseFactory(
      Provider<UserRepository> repositoryProvider,
      Provider<RemoteApi2> remoteClientProvider,
      Provider<PreferencesStore> clockProvider) {
    this.repositoryProvider = repositoryProvider;
    this.remoteClientProvider = remoteClientProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public UserLookupUseCase get() {
    return new UserLookupUseCase(
        repositoryProvider.get(), remoteClientProvider.get(), clockProvider.get());
  }

  /**
   * Static creator with the constructor's parameter order. It stores the providers and calls none
   * of them.
   */
  public static UserLookupUseCaseFactory create(
      Provider<UserRepository> repositoryProvider,
      Provider<RemoteApi2> remoteClientProvider,
      Provider<PreferencesStore> clockProvider) {
    return new UserLookupUseCaseFactory(repositoryProvider, remoteClientProvider, clockProvider);
  }
}
