package com.calsato.vew.shared;

import com.calsato.vew.S3UrlSigner;
import com.calsato.vew.SecretKeyCache;
import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.persistence.room.VewDatabase;
import com.calsato.vew.pubsub.PubSubClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() asks every provider again and builds a new LogoutManager.
 */
public final class LogoutManager_Factory implements Factory<LogoutManager> {

  private final Provider<VewDatabase> databaseProvider;
  private final Provider<PreferencesStore> sessionStoreProvider;
  private final Provider<PubSubClient> syncManagerProvider;
  private final Provider<SecretKeyCache> pushManagerProvider;
  private final Provider<S3UrlSigner> reminderSchedulerProvider;

  public LogoutManager_Factory(
      Provider<VewDatabase> databaseProvider,
      Provider<PreferencesStore> sessionStoreProvider,
      Provider<PubSubClient> syncManagerProvider,
      Provider<SecretKeyCache> pushManagerProvider,
      Provider<S3UrlSigner> reminderSchedulerProvider) {
    this.databaseProvider = databaseProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.syncManagerProvider = syncManagerProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.reminderSchedulerProvider = reminderSchedulerProvider;
  }

  @Override
  public LogoutManager get() {
    // Instances are not cached here. The synchronized logout only serializes calls made on the
    // same instance.
    return newLogoutManager(
        databaseProvider.get(),
        sessionStoreProvider.get(),
        syncManagerProvider.get(),
        pushManagerProvider.get(),
        reminderSchedulerProvider.get());
  }

  public static LogoutManager_Factory create(
      Provider<VewDatabase> databaseProvider,
      Provider<PreferencesStore> sessionStoreProvider,
      Provider<PubSubClient> syncManagerProvider,
      Provider<SecretKeyCache> pushManagerProvider,
      Provider<S3UrlSigner> reminderSchedulerProvider) {
    return new LogoutManager_Factory(
        databaseProvider,
        sessionStoreProvider,
        syncManagerProvider,
        pushManagerProvider,
        reminderSchedulerProvider);
  }

  /**
   * LogoutManager's constructor is package-private. This public method lets code outside the
   * package build one from already-resolved dependencies.
   */
  public static LogoutManager newLogoutManager(
      VewDatabase database,
      PreferencesStore sessionStore,
      PubSubClient syncManager,
      SecretKeyCache pushManager,
      S3UrlSigner reminderScheduler) {
    return new LogoutManager(
        database, sessionStore, syncManager, pushManager, reminderScheduler);
  }
}
