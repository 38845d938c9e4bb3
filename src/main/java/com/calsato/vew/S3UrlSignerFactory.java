/*
 * Dagger factory that builds an S3UrlSigner from a PreferencesStore and a RemoteApi2 taken from
 * their providers.
 */
package com.calsato.vew;

import com.calsato.vew.data.PreferencesStore;
import com.ralbefen.network.remote.RemoteApi2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class S3UrlSignerFactory implements Factory<S3UrlSigner> {
  private final Provider<PreferencesStore> accountDataProvider;

  private final Provider<RemoteApi2> remoteClientProvider;

  public S3UrlSignerFactory(Provider<PreferencesStore> accountDataProvider,
      Provider<RemoteApi2> remoteClientProvider) {
    this.accountDataProvider = accountDataProvider;
    this.remoteClientProvider = remoteClientProvider;
  }

  public static S3UrlSignerFactory create(Provider<PreferencesStore> accountDataProvider,
      Provider<RemoteApi2> remoteClientProvider) {
    return new S3UrlSignerFactory(accountDataProvider, remoteClientProvider);
  }

  @Override
  public S3UrlSigner get() {
    // Each get returns a new signer with its own cached S3 client, expiry and bucket, so a cached
    // client is shared only where the same signer instance is reused.
    return new S3UrlSigner(accountDataProvider.get(), remoteClientProvider.get());
  }
}
