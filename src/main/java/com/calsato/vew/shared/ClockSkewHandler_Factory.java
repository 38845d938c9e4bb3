/*
 * Builds ClockSkewHandler instances for Dagger through its Factory interface. create wraps three
 * providers, and each get call builds a new handler. The session store and context are resolved
 * when get runs, but the logout manager provider is passed through unresolved, so the handler
 * fetches the manager itself whenever an event arrives.
 */
package com.calsato.vew.shared;

import android.content.Context;

import com.calsato.vew.data.PreferencesStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClockSkewHandler_Factory implements Factory<ClockSkewHandler> {

  private final Provider<LogoutManager> logoutManagerProvider;

  private final Provider<PreferencesStore> sessionStoreProvider;

  private final Provider<Context> contextProvider;

  public ClockSkewHandler_Factory(
      Provider<LogoutManager> logoutManagerProvider,
      Provider<PreferencesStore> sessionStoreProvider,
      Provider<Context> contextProvider) {
    this.logoutManagerProvider = logoutManagerProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ClockSkewHandler get() {
    // Nothing is cached here, so each call returns a separate handler.
    return new ClockSkewHandler(
        logoutManagerProvider,
        sessionStoreProvider.get(),
        contextProvider.get());
  }

  public static ClockSkewHandler_Factory create(
      Provider<LogoutManager> logoutManagerProvider,
      Provider<PreferencesStore> sessionStoreProvider,
      Provider<Context> contextProvider) {
    return new ClockSkewHandler_Factory(
        logoutManagerProvider,
        sessionStoreProvider,
        contextProvider);
  }
}
