/*
 * Fills the two injected fields of FirebaseMessageService from Dagger providers. injectMembers
 * takes one value from each provider, the toast helper first and then the command handler, and
 * passes each to a static setter that writes the protected field directly.
 */
package com.calsato.vew.messaging.firebase;

import app.device.ToastHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirebaseMessageService_MembersInjector implements MembersInjector<FirebaseMessageService> {
  private final Provider<ToastHelper> loggerProvider;
  private final Provider<RemoteCommandHandler> commandHandlerProvider;

  public FirebaseMessageService_MembersInjector(Provider<ToastHelper> loggerProvider,
      Provider<RemoteCommandHandler> commandHandlerProvider) {
    this.loggerProvider = loggerProvider;
    this.commandHandlerProvider = commandHandlerProvider;
  }

  @Override
  public void injectMembers(FirebaseMessageService instance) {
    injectLogger(instance, loggerProvider.get());
    injectCommandHandler(instance, commandHandlerProvider.get());
  }

  /**
   * Static, so an injector instance isn't needed to set the field; the direct write works only
   * while this class stays in the service's package.
   */
  public static void injectLogger(FirebaseMessageService instance, ToastHelper logger) {
    instance.logger = logger;
  }

  public static void injectCommandHandler(FirebaseMessageService instance, RemoteCommandHandler commandHandler) {
    instance.commandHandler = commandHandler;
  }
}
