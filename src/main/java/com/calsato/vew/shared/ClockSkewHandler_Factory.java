package com.calsato.vew.shared;

import android.content.Context;

import com.calsato.vew.data.PreferencesStore;

import d.a.d_2;

import f.a.a_2;

/**
 * Builds a ClockSkewHandler. The store and context are resolved on each get().
 */
public final class ClockSkewHandler_Factory implements d_2<ClockSkewHandler> {

  private final a_2<LogoutManager> logoutManagerProvider;

  private final a_2<PreferencesStore> sessionStoreProvider;

  private final a_2<Context> contextProvider;

  public ClockSkewHandler_Factory(
      a_2<LogoutManager> logoutManagerProvider,
      a_2<PreferencesStore> sessionStoreProvider,
      a_2<Context> contextProvider) {
    this.logoutManagerProvider = logoutManagerProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ClockSkewHandler get() {
    // The LogoutManager provider is passed through unresolved. ClockSkewHandler asks it for a
    // LogoutManager only when a timer event needs one.
    return new ClockSkewHandler(
        logoutManagerProvider,
        sessionStoreProvider.get(),
        contextProvider.get());
  }

  public static ClockSkewHandler_Factory create(
      a_2<LogoutManager> logoutManagerProvider,
      a_2<PreferencesStore> sessionStoreProvider,
      a_2<Context> contextProvider) {
    return new ClockSkewHandler_Factory(
        logoutManagerProvider,
        sessionStoreProvider,
        contextProvider);
  }
}
