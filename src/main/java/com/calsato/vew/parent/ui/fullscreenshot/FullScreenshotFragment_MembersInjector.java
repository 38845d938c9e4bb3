/*
 * Dagger members injector that takes one value from each of six providers and writes it straight
 * into the matching package-visible field of FullScreenshotFragment.
 */
package com.calsato.vew.parent.ui.fullscreenshot;

import com.calsato.vew.analytics.AnalyticsTracker;
import com.calsato.vew.data.UserFlagsStore;
import com.calsato.vew.repository.SampleRepository;
import com.calsato.vew.injection.factory.ComponentCreator;
import com.calsato.vew.di.factory.ViewModelFactory;
import com.calsato.vew.glide.EncryptedUrlFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the fragment's injected fields. They must be set before onCreate(), which reads
 * mSettingsProvider and mComponentFactory, and before any dialog reads mPreferences or mAnalytics.
 */
public final class FullScreenshotFragment_MembersInjector
    implements MembersInjector<FullScreenshotFragment> {
  /**
   * One provider per injected field; injectMembers fixes which field each one fills.
   */
  private final Provider<ViewModelFactory> settingsProvider;
  private final Provider<EncryptedUrlFactory> imageLoaderProvider;
  private final Provider<SampleRepository> viewModelFactoryProvider;
  private final Provider<UserFlagsStore> preferencesProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;
  private final Provider<ComponentCreator> componentFactoryProvider;

  public FullScreenshotFragment_MembersInjector(Provider<ViewModelFactory> settingsProvider,
      Provider<EncryptedUrlFactory> imageLoaderProvider,
      Provider<SampleRepository> viewModelFactoryProvider,
      Provider<UserFlagsStore> preferencesProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<ComponentCreator> componentFactoryProvider) {
    this.settingsProvider = settingsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.componentFactoryProvider = componentFactoryProvider;
  }

  @Override
  public void injectMembers(FullScreenshotFragment instance) {
    // get() is called on every injection, so whether two fragments receive the same instance
    // depends on how each provider is scoped.
    injectSettingsProvider(instance, settingsProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectComponentFactory(instance, componentFactoryProvider.get());
  }

  /**
   * The static setters let injectMembers and other generated code assign a single field without a
   * MembersInjector instance; each writes the field directly, with no null check.
   */
  public static void injectSettingsProvider(
      FullScreenshotFragment instance,
      ViewModelFactory sharedProvider) {
    instance.mSettingsProvider = sharedProvider;
  }

  public static void injectImageLoader(
      FullScreenshotFragment instance,
      EncryptedUrlFactory sharedProvider) {
    instance.mImageLoader = sharedProvider;
  }

  public static void injectViewModelFactory(
      FullScreenshotFragment instance,
      SampleRepository sharedProvider) {
    instance.mViewModelFactory = sharedProvider;
  }

  public static void injectPreferences(
      FullScreenshotFragment instance,
      UserFlagsStore preferencesProvider) {
    instance.mPreferences = preferencesProvider;
  }

  public static void injectAnalytics(
      FullScreenshotFragment instance,
      AnalyticsTracker analyticsProvider) {
    instance.mAnalytics = analyticsProvider;
  }

  public static void injectComponentFactory(
      FullScreenshotFragment instance,
      ComponentCreator sharedProvider) {
    instance.mComponentFactory = sharedProvider;
  }
}
