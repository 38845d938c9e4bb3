package com.calsato.vew.messaging.firebase;

import app.device.ToastHelper;

import dagger.MembersInjector;

/**
 * Assigns the fields directly, so FirebaseMessageService must keep them non-private and in this
 * package.
 */
public final class FirebaseMessageService_MembersInjector implements MembersInjector<FirebaseMessageService> {
  public static void injectLogger(FirebaseMessageService instance, ToastHelper logger) {
    instance.logger = logger;
  }

  public static void injectCommandHandler(FirebaseMessageService instance, RemoteCommandHandler commandHandler) {
    instance.commandHandler = commandHandler;
  }
}
