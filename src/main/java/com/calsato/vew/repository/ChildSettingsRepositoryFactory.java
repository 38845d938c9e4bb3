/*
 * Builds ChildSettingsRepository through Dagger's Factory interface from a DAO provider and a
 * RemoteApi2 provider. get resolves both providers on each call and returns a new repository.
 * newInstance does the same from values the caller already holds. Both reach the repository's
 * package-private constructor because they share its package.
 */
package com.calsato.vew.repository;

import com.calsato.vew.persistence.room.dao.UserConfigDao;
import com.ralbefen.network.remote.RemoteApi2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChildSettingsRepositoryFactory implements Factory<ChildSettingsRepository> {
  private final Provider<UserConfigDao> databaseProvider;

  private final Provider<RemoteApi2> remoteProvider;

  public ChildSettingsRepositoryFactory(Provider<UserConfigDao> databaseProvider,
      Provider<RemoteApi2> remoteProvider) {
    this.databaseProvider = databaseProvider;
    this.remoteProvider = remoteProvider;
  }

  public static ChildSettingsRepositoryFactory create(Provider<UserConfigDao> databaseProvider,
      Provider<RemoteApi2> remoteProvider) {
    return new ChildSettingsRepositoryFactory(databaseProvider, remoteProvider);
  }

  public static ChildSettingsRepository newInstance(UserConfigDao database, RemoteApi2 remote) {
    return new ChildSettingsRepository(database, remote);
  }

  @Override
  public ChildSettingsRepository get() {
    return new ChildSettingsRepository(databaseProvider.get(), remoteProvider.get());
  }
}
