package com.calsato.vew.parent.ui.childprofile.components.vewnow;

import com.calsato.vew.analytics.AnalyticsTracker;
import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.repository.DeviceMetadataRepository;
import com.calsato.vew.repository.SampleRepository;
import com.calsato.vew.repository.TagSetProvider;

import f.a.a_2;

/**
 * Builds one VewNowPresenter for each view passed in. The view comes from the caller; every other
 * argument is read from its provider when the presenter is created, not when the factory is built.
 */
public final class VewNowPresenterFactory implements VewNowPresenter.Factory {
  private final a_2<DeviceMetadataRepository> accountProvider;

  private final a_2<SampleRepository> wordProvider;

  private final a_2<TagSetProvider> settingsProvider;

  private final a_2<PreferencesStore> profileProvider;

  private final a_2<AnalyticsTracker> analyticsProvider;

  private final a_2<VewNowSessionRegistry> viewModelProvider;

  public VewNowPresenterFactory(a_2<DeviceMetadataRepository> accountProvider,
      a_2<SampleRepository> wordProvider, a_2<TagSetProvider> settingsProvider,
      a_2<PreferencesStore> profileProvider, a_2<AnalyticsTracker> analyticsProvider,
      a_2<VewNowSessionRegistry> viewModelProvider) {
    this.accountProvider = accountProvider;
    this.wordProvider = wordProvider;
    this.settingsProvider = settingsProvider;
    this.profileProvider = profileProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public VewNowPresenter createPresenter(VewNowView view) {
    // Argument order must match the VewNowPresenter constructor: the view goes sixth, between the
    // analytics tracker and the session registry.
    return new VewNowPresenter(accountProvider.get(), wordProvider.get(), settingsProvider.get(), profileProvider.get(), analyticsProvider.get(), view, viewModelProvider.get());
  }
}
