/*
 * Dagger members injector that fills MainActivity's four dependency fields from providers.
 * injectMembers asks each provider for a value once per call, in a fixed order, and writes it
 * through one static helper per field.
 */
package com.calsato.vew;

import com.calsato.vew.analytics.AnalyticsTracker;
import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.pubsub.PubSubClient;

import dagger.MembersInjector;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Relies on MainActivity's fields being package-private in this same package; the static helpers
 * let a single field be set without the others.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<PubSubClient> pubSubClientProvider;
  private final Provider<PreferencesStore> accountDataProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;
  private final Provider<Executor> backgroundWorkerProvider;

  public MainActivity_MembersInjector(Provider<PubSubClient> pubSubClientProvider,
      Provider<PreferencesStore> accountDataProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<Executor> backgroundWorkerProvider) {
    this.pubSubClientProvider = pubSubClientProvider;
    this.accountDataProvider = accountDataProvider;
    this.analyticsProvider = analyticsProvider;
    this.backgroundWorkerProvider = backgroundWorkerProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each call asks the providers again, so whether an activity gets a shared or a new object
    // depends on each provider's binding.
    injectPubSubClient(instance, pubSubClientProvider.get());
    injectAccountData(instance, accountDataProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectBackgroundWorker(instance, backgroundWorkerProvider.get());
  }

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
