package com.calsato.vew.messaging.firebase;

import dagger.internal.Factory;

/**
 * Creates the {@code RemoteMessage} handler for Dagger.
 * @see FirebaseMessageService
 */
public final class RemoteCommandHandler_Factory implements Factory<RemoteCommandHandler> {

  /**
   * The constructor is package-private, so the handler is built through this same-package factory.
   */
  public static RemoteCommandHandler create(RemoteCommandMapper mapper) {
    return new RemoteCommandHandler(mapper);
  }
}
