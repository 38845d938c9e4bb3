/*
 * Supplies PurchaseRepository through Dagger's Factory interface from providers of RemoteApi,
 * SyncDao and the executor. create only wraps the providers. get resolves all three on each call
 * and passes them to the public constructor, returning a fresh repository every time.
 */
package com.calsato.vew.repository;

import com.calsato.vew.persistence.room.dao.SyncDao;
import com.ralbefen.network.remote.RemoteApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class PurchaseRepositoryFactory implements Factory<PurchaseRepository> {
  private final Provider<RemoteApi> remoteProvider;

  private final Provider<SyncDao> databaseProvider;

  private final Provider<Executor> executorProvider;

  public PurchaseRepositoryFactory(Provider<RemoteApi> remoteProvider,
      Provider<SyncDao> databaseProvider, Provider<Executor> executorProvider) {
    this.remoteProvider = remoteProvider;
    this.databaseProvider = databaseProvider;
    this.executorProvider = executorProvider;
  }

  public static PurchaseRepositoryFactory create(Provider<RemoteApi> remoteProvider,
      Provider<SyncDao> databaseProvider, Provider<Executor> executorProvider) {
    return new PurchaseRepositoryFactory(remoteProvider, databaseProvider, executorProvider);
  }

  /**
   * The order remote, DAO, executor matches the constructor's parameters.
   */
  @Override
  public PurchaseRepository get() {
    return new PurchaseRepository(remoteProvider.get(), databaseProvider.get(), executorProvider.get());
  }
}
