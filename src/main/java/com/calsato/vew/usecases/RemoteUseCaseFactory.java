package com.calsato.vew.usecases;

import com.ralbefen.network.remote.RemoteApi;

import d.a.d_2;

import f.a.a_2;

/**
 * Every get builds a new SubmitEmail from whatever RemoteApi the provider yields at that call.
 */
public final class RemoteUseCaseFactory implements d_2<SubmitEmail> {
  private final a_2<RemoteApi> remoteService;

  public RemoteUseCaseFactory(a_2<RemoteApi> remoteService) {
    this.remoteService = remoteService;
  }

  @Override
  public SubmitEmail get() {
    return new SubmitEmail(remoteService.get());
  }

  public static RemoteUseCaseFactory create(a_2<RemoteApi> remoteService) {
    return new RemoteUseCaseFactory(remoteService);
  }
}
