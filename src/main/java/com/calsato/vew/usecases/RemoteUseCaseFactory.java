/*
 * Dagger factory producing a new SubmitEmail on each get() from the current RemoteApi. The static
 * create only wraps the provider without calling it.
 */
package com.calsato.vew.usecases;

import com.ralbefen.network.remote.RemoteApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteUseCaseFactory implements Factory<SubmitEmail> {
  private final Provider<RemoteApi> remoteService;

  public RemoteUseCaseFactory(Provider<RemoteApi> remoteService) {
    this.remoteService = remoteService;
  }

  @Override
  public SubmitEmail get() {
    return new SubmitEmail(remoteService.get());
  }

  public static RemoteUseCaseFactory create(Provider<RemoteApi> remoteService) {
    return new RemoteUseCaseFactory(remoteService);
  }
}
