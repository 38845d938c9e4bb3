/*
 * Supplies RemoteCommandHandler instances to Dagger. get asks the mapper provider for a value on
 * each call and builds a new handler around it, while the static create builds one from a mapper
 * the caller passes in.
 */
package com.calsato.vew.messaging.firebase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates the {@code RemoteMessage} handler for Dagger.
 * @see FirebaseMessageService
 */
public final class RemoteCommandHandler_Factory implements Factory<RemoteCommandHandler> {
  private final Provider<RemoteCommandMapper> mapperProvider;

  public RemoteCommandHandler_Factory(Provider<RemoteCommandMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public RemoteCommandHandler get() {
    return new RemoteCommandHandler(mapperProvider.get());
  }

  public static RemoteCommandHandler create(RemoteCommandMapper mapper) {
    return new RemoteCommandHandler(mapper);
  }
}
