/*
 * Creates ConfigRepository through Dagger's Factory interface from three providers: preferences,
 * RemoteApi2 and the AppDao. create wraps the providers. newInstance takes ready values and can
 * reach the package-private constructor because both classes share a package. get pulls a value
 * from each provider on every call and returns a new repository each time, so whether one instance
 * is shared depends on how the providers are scoped.
 */
package com.calsato.vew.repository;

import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.persistence.room.dao.AppDao;
import com.ralbefen.network.remote.RemoteApi2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigRepositoryFactory implements Factory<ConfigRepository> {
  private final Provider<PreferencesStore> preferencesProvider;

  private final Provider<RemoteApi2> remoteProvider;

  private final Provider<AppDao> databaseProvider;

  public ConfigRepositoryFactory(Provider<PreferencesStore> preferencesProvider,
      Provider<RemoteApi2> remoteProvider, Provider<AppDao> databaseProvider) {
    this.preferencesProvider = preferencesProvider;
    this.remoteProvider = remoteProvider;
    this.databaseProvider = databaseProvider;
  }

  public static ConfigRepositoryFactory create(Provider<PreferencesStore> preferencesProvider,
      Provider<RemoteApi2> remoteProvider, Provider<AppDao> databaseProvider) {
    return new ConfigRepositoryFactory(preferencesProvider, remoteProvider, databaseProvider);
  }

  public static ConfigRepository newInstance(PreferencesStore preferences, RemoteApi2 remote,
      AppDao database) {
    return new ConfigRepository(preferences, remote, database);
  }

  /**
   * The argument order must match the constructor: preferences, remote, then DAO.
   */
  @Override
  public ConfigRepository get() {
    return new ConfigRepository(preferencesProvider.get(), remoteProvider.get(), databaseProvider.get());
  }
}
