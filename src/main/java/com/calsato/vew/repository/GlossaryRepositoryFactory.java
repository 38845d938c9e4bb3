package com.calsato.vew.repository;

import com.calsato.vew.persistence.room.dao.AppDao;
import com.ralbefen.network.remote.RemoteAuth;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.concurrent.Executor;

/**
 * Builds a GlossaryRepository from injected providers for the DAO, the resource API and the
 * executor.
 */
public final class GlossaryRepositoryFactory implements Factory<GlossaryRepository> {
  private final Provider<AppDao> databaseProvider;
  private final Provider<RemoteAuth> remoteProvider;
  private final Provider<Executor> executorProvider;

  public GlossaryRepositoryFactory(Provider<AppDao> databaseProvider, Provider<RemoteAuth> remoteProvider,
      Provider<Executor> executorProvider) {
    this.databaseProvider = databaseProvider;
    this.remoteProvider = remoteProvider;
    this.executorProvider = executorProvider;
  }

  public static GlossaryRepositoryFactory create(Provider<AppDao> databaseProvider,
      Provider<RemoteAuth> remoteProvider, Provider<Executor> executorProvider) {
    return new GlossaryRepositoryFactory(databaseProvider, remoteProvider, executorProvider);
  }

  /**
   * Creates a repository directly from the given instances, without going through providers.
   */
  public static GlossaryRepository newInstance(AppDao database, RemoteAuth remote, Executor executor) {
    return new GlossaryRepository(database, remote, executor);
  }

  @Override
  public GlossaryRepository get() {
    return new GlossaryRepository(databaseProvider.get(), remoteProvider.get(), executorProvider.get());
  }
}
