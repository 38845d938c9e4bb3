/*
 * Supplies UserRepository through Dagger's Factory interface from a RemoteApi provider and a
 * UserDao provider. get resolves both on every call and passes them to the public constructor, so
 * each call yields a separate repository instance.
 */
package com.calsato.vew.repository;

import com.calsato.vew.persistence.room.dao.UserDao;
import com.ralbefen.network.remote.RemoteApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepositoryFactory implements Factory<UserRepository> {
  private final Provider<RemoteApi> remoteProvider;

  private final Provider<UserDao> databaseProvider;

  public UserRepositoryFactory(Provider<RemoteApi> remoteProvider,
      Provider<UserDao> databaseProvider) {
    this.remoteProvider = remoteProvider;
    this.databaseProvider = databaseProvider;
  }

  public static UserRepositoryFactory create(Provider<RemoteApi> remoteProvider,
      Provider<UserDao> databaseProvider) {
    return new UserRepositoryFactory(remoteProvider, databaseProvider);
  }

  @Override
  public UserRepository get() {
    return new UserRepository(remoteProvider.get(), databaseProvider.get());
  }
}
