/*
 * Builds SampleStatisticsRefresher through Dagger's Factory interface from providers of
 * RemoteApi2, AppDao and UserDao. create wraps the providers. get resolves each provider per call
 * and invokes the package-private constructor, which it can reach because both classes share the
 * repository package. Each call returns a new refresher.
 */
package com.calsato.vew.repository;

import com.calsato.vew.persistence.room.dao.AppDao;
import com.calsato.vew.persistence.room.dao.UserDao;
import com.ralbefen.network.remote.RemoteApi2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SampleStatisticsRefresherFactory implements Factory<SampleStatisticsRefresher> {
  private final Provider<RemoteApi2> remoteProvider;

  private final Provider<AppDao> databaseProvider;

  private final Provider<UserDao> statisticsDaoProvider;

  public SampleStatisticsRefresherFactory(Provider<RemoteApi2> remoteProvider,
      Provider<AppDao> databaseProvider, Provider<UserDao> statisticsDaoProvider) {
    this.remoteProvider = remoteProvider;
    this.databaseProvider = databaseProvider;
    this.statisticsDaoProvider = statisticsDaoProvider;
  }

  public static SampleStatisticsRefresherFactory create(Provider<RemoteApi2> remoteProvider,
      Provider<AppDao> databaseProvider, Provider<UserDao> statisticsDaoProvider) {
    return new SampleStatisticsRefresherFactory(remoteProvider, databaseProvider, statisticsDaoProvider);
  }

  /**
   * Both DAO providers are needed: AppDao for the upsert and UserDao for the existence check.
   */
  @Override
  public SampleStatisticsRefresher get() {
    return new SampleStatisticsRefresher(remoteProvider.get(), databaseProvider.get(), statisticsDaoProvider.get());
  }
}
