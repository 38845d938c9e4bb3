/*
 * Creates LogoutManager instances for Dagger through its Factory interface. create stores five
 * providers. Each get resolves all five at that moment and passes the results to newLogoutManager.
 * newLogoutManager is public and static, so a LogoutManager can also be built from concrete
 * dependencies without going through the providers.
 */
package com.calsato.vew.shared;

import com.calsato.vew.S3UrlSigner;
import com.calsato.vew.SecretKeyCache;
import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.persistence.room.VewDatabase;
import com.calsato.vew.pubsub.PubSubClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutManager_Factory implements Factory<LogoutManager> {

  private final Provider<VewDatabase> databaseProvider;
  private final Provider<PreferencesStore> sessionStoreProvider;
  private final Provider<PubSubClient> pubSubClientProvider;
  private final Provider<SecretKeyCache> keyCacheProvider;
  private final Provider<S3UrlSigner> urlSignerProvider;

  public LogoutManager_Factory(
      Provider<VewDatabase> databaseProvider,
      Provider<PreferencesStore> sessionStoreProvider,
      Provider<PubSubClient> pubSubClientProvider,
      Provider<SecretKeyCache> keyCacheProvider,
      Provider<S3UrlSigner> urlSignerProvider) {
    this.databaseProvider = databaseProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.pubSubClientProvider = pubSubClientProvider;
    this.keyCacheProvider = keyCacheProvider;
    this.urlSignerProvider = urlSignerProvider;
  }

  @Override
  public LogoutManager get() {
    // Every call builds a fresh manager. Whether the database, store and clients it receives are
    // shared instances depends on the providers, not on this factory.
    return newLogoutManager(
        databaseProvider.get(),
        sessionStoreProvider.get(),
        pubSubClientProvider.get(),
        keyCacheProvider.get(),
        urlSignerProvider.get());
  }

  public static LogoutManager_Factory create(
      Provider<VewDatabase> databaseProvider,
      Provider<PreferencesStore> sessionStoreProvider,
      Provider<PubSubClient> pubSubClientProvider,
      Provider<SecretKeyCache> keyCacheProvider,
      Provider<S3UrlSigner> urlSignerProvider) {
    return new LogoutManager_Factory(
        databaseProvider,
        sessionStoreProvider,
        pubSubClientProvider,
        keyCacheProvider,
        urlSignerProvider);
  }

  /**
   * Parameters follow the constructor's order: database, session store, pub/sub client, key cache,
   * URL signer. A caller must pass them in that order, because only their types tell them apart.
   */
  public static LogoutManager newLogoutManager(
      VewDatabase database,
      PreferencesStore sessionStore,
      PubSubClient pubSubClient,
      SecretKeyCache keyCache,
      S3UrlSigner urlSigner) {
    return new LogoutManager(
        database, sessionStore, pubSubClient, keyCache, urlSigner);
  }
}
