/*
 * Dagger factory for FetchAccount. Its constructor is package-private, so code outside this
 * package obtains instances through here.
 */
package com.calsato.vew.usecases;

import com.ralbefen.network.remote.RemoteApi2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchAccountFactory implements Factory<FetchAccount> {
  private final Provider<RemoteApi2> remoteProvider;

  public FetchAccountFactory(Provider<RemoteApi2> remoteProvider) {
    this.remoteProvider = remoteProvider;
  }

  @Override
  public FetchAccount get() {
    return new FetchAccount(remoteProvider.get());
  }

  public static FetchAccountFactory create(Provider<RemoteApi2> remoteProvider) {
    return new FetchAccountFactory(remoteProvider);
  }

  /**
   * Builds a FetchAccount directly from a RemoteApi2, without going through a Provider.
   */
  public static FetchAccount provide(RemoteApi2 remote) {
    return new FetchAccount(remote);
  }
}
