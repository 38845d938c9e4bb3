package com.calsato.vew;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;

import androidx.fragment.app.Fragment;

import com.calsato.vew.analytics.AnalyticsTracker;
import com.calsato.vew.factory.MapWorkerFactory;

import d.b_2;

import dagger.android.DispatchingAndroidInjector;

/**
 * Assigns straight into VewApplication's fields, so they must stay non-private in this package.
 * initializeWorkManager relies on workerFactory being set here first.
 */
public final class VewApplication_MembersInjector implements b_2<VewApplication> {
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

  public static void injectWorkerFactory(VewApplication instance, MapWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectAnalytics(VewApplication instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
