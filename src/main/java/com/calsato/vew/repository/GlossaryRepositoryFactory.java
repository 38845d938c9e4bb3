package com.calsato.vew.repository;

import com.calsato.vew.persistence.room.dao.AppDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a GlossaryRepository from an injected DAO provider.
 */
public final class GlossaryRepositoryFactory implements Factory<GlossaryRepository> {
  private final Provider<AppDao> databaseProvider;

  public GlossaryRepositoryFactory(Provider<AppDao> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static GlossaryRepositoryFactory create(Provider<AppDao> databaseProvider) {
    return new GlossaryRepositoryFactory(databaseProvider);
  }

  /**
   * Creates a repository directly from the given DAO, without going through a provider.
   */
  public static GlossaryRepository newInstance(AppDao database) {
    return new GlossaryRepository(database);
  }

  @Override
  public GlossaryRepository get() {
    return new GlossaryRepository(databaseProvider.get());
  }
}
