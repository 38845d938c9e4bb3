package com.calsato.vew.parent.ui.fullscreenshot;

import com.calsato.vew.analytics.AnalyticsTracker;
import com.calsato.vew.data.UserFlagsStore;
import com.calsato.vew.repository.SampleRepository;
import com.calsato.vew.injection.factory.ComponentCreator;
import com.calsato.vew.di.factory.ViewModelFactory;
import com.calsato.vew.glide.EncryptedUrlFactory;

import d.b_2;

/**
 * Assigns the fragment's injected fields. They must be set before c(), which reads
 * mSettingsProvider and mComponentFactory, and before any dialog reads mPreferences or mAnalytics.
 */
public final class FullScreenshotFragment_MembersInjector
    implements b_2<FullScreenshotFragment> {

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
