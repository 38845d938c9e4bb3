package com.calsato.vew.usecases;

import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.repository.UserRepository;
import com.ralbefen.network.remote.RemoteApi2;

import d.a.d_2;

import f.a.a_2;

/**
 * Every get builds a new UserLookupUseCase, pulling the repository, remote client and preferences
 * from their providers again in constructor order.
 */
public final class UserLookupUseCaseFactory implements d_2<UserLookupUseCase> {
  private final a_2<UserRepository> repositoryProvider;
  private final a_2<RemoteApi2> remoteClientProvider;
  private final a_2<PreferencesStore> clockProvider;

  public UserLookupUseCaseFactory(
      a_2<UserRepository> repositoryProvider,
      a_2<RemoteApi2> remoteClientProvider,
      a_2<PreferencesStore> clockProvider) {
    this.repositoryProvider = repositoryProvider;
    this.remoteClientProvider = remoteClientProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public UserLookupUseCase get() {
    return new UserLookupUseCase(
        repositoryProvider.get(), remoteClientProvider.get(), clockProvider.get());
  }

  public static UserLookupUseCaseFactory create(
      a_2<UserRepository> repositoryProvider,
      a_2<RemoteApi2> remoteClientProvider,
      a_2<PreferencesStore> clockProvider) {
    return new UserLookupUseCaseFactory(repositoryProvider, remoteClientProvider, clockProvider);
  }
}
