/*
 * Dagger members injector that fills VewApplication's six dependency fields: four dispatching
 * injectors, the worker factory and the analytics tracker. injectMembers asks each provider for
 * one value per call and writes it through a matching static helper.
 */
package com.calsato.vew;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;

import androidx.fragment.app.Fragment;

import com.calsato.vew.analytics.AnalyticsTracker;
import com.calsato.vew.factory.MapWorkerFactory;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Writes directly to VewApplication's package-private fields, so both classes must stay in the
 * same package.
 */
public final class VewApplication_MembersInjector implements MembersInjector<VewApplication> {
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;
  private final Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider;
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
  private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;
  private final Provider<MapWorkerFactory> workerFactoryProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Only stores the providers; nothing is requested from them until injectMembers runs.
   */
  public VewApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<BroadcastReceiver>> broadcastReceiverInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider,
      Provider<MapWorkerFactory> workerFactoryProvider, Provider<AnalyticsTracker> analyticsProvider) {
    this.activityInjectorProvider = activityInjectorProvider;
    this.broadcastReceiverInjectorProvider = broadcastReceiverInjectorProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.serviceInjectorProvider = serviceInjectorProvider;
    this.workerFactoryProvider = workerFactoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Values are fetched and assigned in the order activity, broadcast receiver, fragment, service,
   * worker factory, analytics, which differs from the declaration order in VewApplication.
   */
  @Override
  public void injectMembers(VewApplication instance) {
    injectActivityInjector(instance, activityInjectorProvider.get());
    injectBroadcastReceiverInjector(instance, broadcastReceiverInjectorProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectServiceInjector(instance, serviceInjectorProvider.get());
    // VewApplication.initializeWorkManager reads this field, so injection must finish before
    // WorkManager is set up.
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Each static helper sets exactly one field and can be called on its own without the providers.
   */
  public static void injectActivityInjector(VewApplication instance,
      DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }

  public static void injectBroadcastReceiverInjector(VewApplication instance,
      DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector) {
    instance.broadcastReceiverInjector = broadcastReceiverInjector;
  }

  public static void injectFragmentInjector(VewApplication instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static void injectServiceInjector(VewApplication instance,
      DispatchingAndroidInjector<Service> serviceInjector) {
    instance.serviceInjector = serviceInjector;
  }

  /**
   * Assigns the factory that WorkManager later uses to create workers.
   */
  public static void injectWorkerFactory(VewApplication instance, MapWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  /**
   * Sets analytics; in the code shown VewApplication only stores this value.
   */
  public static void injectAnalytics(VewApplication instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
