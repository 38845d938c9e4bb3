package com.calsato.vew;

import com.calsato.vew.analytics.AnalyticsTracker;
import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.pubsub.PubSubClient;

import d.b_2;

import java.util.concurrent.Executor;

/**
 * Assigns straight into MainActivity's fields. This depends on them being package-private in this
 * package, so they cannot become private.
 */
public final class MainActivity_MembersInjector implements b_2<MainActivity> {
  public static void injectPubSubClient(MainActivity instance, PubSubClient pubSubClient) {
    instance.mPubSubClient = pubSubClient;
  }

  public static void injectAccountData(MainActivity instance, PreferencesStore accountData) {
    instance.mAccountData = accountData;
  }

  public static void injectAnalytics(MainActivity instance, AnalyticsTracker analytics) {
    instance.mAnalytics = analytics;
  }

  public static void injectBackgroundWorker(MainActivity instance, Executor backgroundWorker) {
    instance.mBackgroundWorker = backgroundWorker;
  }
}
