/*
 * Logs the user out in response to session-timer events. start and stop both end any logged-in
 * session at once. startWithDelay first records the gap between the device clock and the given
 * server time in the crash log, then logs out only when the session store reports a parent user.
 * The logout manager is taken from its provider on every event rather than held directly.
 */
package com.calsato.vew.shared;

import android.content.Context;

import app.network.SessionTimer;

import com.calsato.vew.analytics.CrashLogger;
import com.calsato.vew.data.PreferencesStore;
import com.ralbefen.network.model.types.UserType;

import javax.inject.Provider;

public class ClockSkewHandler implements SessionTimer {

  private final Provider<LogoutManager> logoutManagerProvider;
  private final PreferencesStore sessionStore;
  private final Context context;

  ClockSkewHandler(Provider<LogoutManager> logoutManagerProvider,
      PreferencesStore sessionStore, Context context) {
    this.logoutManagerProvider = logoutManagerProvider;
    this.sessionStore = sessionStore;
    this.context = context;
  }

  private void logoutIfLoggedIn() {
    final LogoutManager manager = logoutManagerProvider.get();
    if (manager.isLoggedIn()) {
      manager.logout(context);
    }
  }

  @Override
  public synchronized void start() {
    logoutIfLoggedIn();
  }

  @Override
  public void stop() {
    logoutIfLoggedIn();
  }

  @Override
  public void startWithDelay(long serverTime) {
    long localTime = System.currentTimeMillis();
    // The exception is only logged, never thrown, so the method always goes on to the user-type
    // check.
    CrashLogger.logException(new IllegalStateException(
            "invalid local time (" + localTime + ") with server time (" + serverTime + ")"));
    if (sessionStore.getUserType() == UserType.PARENT) {
      // Only parent users are logged out.
      logoutIfLoggedIn();
    }
  }
}
