/*
 * Supplies AppUsageLoader instances through Dagger's Factory interface and holds one provider for
 * each constructor argument. create only wraps the three providers. get asks each provider for its
 * value on every call and builds a fresh loader, so whether dependencies are shared depends on how
 * the providers are scoped.
 */
package com.calsato.vew.repository;

import com.calsato.vew.persistence.room.dao.AppDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class AppUsageLoaderFactory implements Factory<AppUsageLoader> {
  private final Provider<Executor> executorProvider;

  private final Provider<ConfigRepository> settingsProvider;

  private final Provider<AppDao> databaseProvider;

  public AppUsageLoaderFactory(Provider<Executor> executorProvider,
      Provider<ConfigRepository> settingsProvider, Provider<AppDao> databaseProvider) {
    this.executorProvider = executorProvider;
    this.settingsProvider = settingsProvider;
    this.databaseProvider = databaseProvider;
  }

  public static AppUsageLoaderFactory create(Provider<Executor> executorProvider,
      Provider<ConfigRepository> settingsProvider, Provider<AppDao> databaseProvider) {
    return new AppUsageLoaderFactory(executorProvider, settingsProvider, databaseProvider);
  }

  /**
   * The provider order matches the constructor: executor, settings, then DAO.
   */
  @Override
  public AppUsageLoader get() {
    return new AppUsageLoader(executorProvider.get(), settingsProvider.get(), databaseProvider.get());
  }
}
