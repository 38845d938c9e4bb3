/*
 * Application that sets up crash reporting, the crypto provider, the Dagger component and
 * WorkManager when the process starts. The component is built once and stored in a static field,
 * then injects this application's injector and factory fields. Those injected dispatchers are
 * returned to dagger.android for activities, fragments, services and broadcast receivers, and the
 * worker factory is handed to WorkManager, so component setup must come before WorkManager setup.
 */
package com.calsato.vew;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.os.AsyncTask;

import androidx.fragment.app.Fragment;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.crashlytics.android.Crashlytics;
import com.calsato.vew.analytics.AnalyticsTracker;
import com.calsato.vew.di.AppComponent;
import com.calsato.vew.di.DaggerAppComponent;
import com.calsato.vew.factory.MapWorkerFactory;
import com.calsato.vew.di.module.AppModule;
import com.ralbefen.crypto.CryptoProvider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasServiceInjector;
import dagger.android.support.HasSupportFragmentInjector;

import io.fabric.sdk.android.Fabric;

public class VewApplication extends Application implements
        HasActivityInjector,
        HasSupportFragmentInjector,
        HasServiceInjector,
        dagger.android.HasBroadcastReceiverInjector {

  /**
   * These fields are package-private so VewApplication_MembersInjector can set them; they stay
   * null until initializeAppComponent runs.
   */
  DispatchingAndroidInjector<Activity> activityInjector;
  DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector;
  AnalyticsTracker analytics;
  DispatchingAndroidInjector<Fragment> fragmentInjector;
  DispatchingAndroidInjector<Service> serviceInjector;
  MapWorkerFactory workerFactory;

  /**
   * The component is built only when the static field is empty, but injection into the application
   * runs on every call.
   */
  private static void initializeAppComponent(VewApplication application) {
    if (appComponent == null) {
      appComponent = DaggerAppComponent.builder()
              .module(new AppModule(application))
              .build();
    }
    // This fills workerFactory, which initializeWorkManager reads next.
    appComponent.inject(application);
  }

  public static AppComponent getAppComponent() {
    return appComponent;
  }

  public static AppComponent appComponent;

  /**
   * Replaces WorkManager's default setup with one that creates workers through the injected
   * factory; WorkManager allows this only once per process.
   */
  private void initializeWorkManager() {
    Configuration.Builder builder = new Configuration.Builder();
    builder.setWorkerFactory(workerFactory);
    WorkManager.initialize(this, builder.build());
  }

  @Override
  public AndroidInjector<Service> serviceInjector() {
    return serviceInjector;
  }

  @Override
  public AndroidInjector<Activity> activityInjector() {
    return activityInjector;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    Fabric.with(this, new Crashlytics());
    CryptoProvider.init();
    initializeAppComponent(this);
    initializeWorkManager();
    // Looks up Joda's default time zone once on a background thread so it is loaded and cached
    // before DateFormatter-style code needs it.
    AsyncTask.execute(org.joda.time.DateTimeZone::getDefault);
  }

  @Override
  public AndroidInjector<Fragment> supportFragmentInjector() {
    return fragmentInjector;
  }

  @Override
  public AndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
    return broadcastReceiverInjector;
  }
}
