package com.calsato.vew.repository;

import com.calsato.vew.persistence.room.dao.AppDao;
import com.ralbefen.network.remote.RemoteApi2;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a KeyRepository from injected providers for the remote API and DAO.
 */
public final class KeyRepositoryFactory implements Factory<KeyRepository> {
  private final Provider<RemoteApi2> remoteProvider;

  private final Provider<AppDao> databaseProvider;

  public KeyRepositoryFactory(Provider<RemoteApi2> remoteProvider, Provider<AppDao> databaseProvider) {
    this.remoteProvider = remoteProvider;
    this.databaseProvider = databaseProvider;
  }

  public static KeyRepositoryFactory create(Provider<RemoteApi2> remoteProvider,
      Provider<AppDao> databaseProvider) {
    return new KeyRepositoryFactory(remoteProvider, databaseProvider);
  }

  /**
   * Creates a repository directly from the given instances, without going through providers.
   */
  public static KeyRepository newInstance(RemoteApi2 remote, AppDao database) {
    return new KeyRepository(remote, database);
  }

  @Override
  public KeyRepository get() {
    return new KeyRepository(remoteProvider.get(), databaseProvider.get());
  }
}
