/*
 * Builds a VewNowPresenter for a caller-supplied view. It pulls one fresh value from each of six
 * injected providers at build time: two repositories, the tag-set provider, the preferences store,
 * the analytics tracker and the session registry. The factory itself keeps no state beyond those
 * providers.
 */
package com.calsato.vew.parent.ui.childprofile.components.vewnow;

import com.calsato.vew.analytics.AnalyticsTracker;
import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.repository.DeviceMetadataRepository;
import com.calsato.vew.repository.SampleRepository;
import com.calsato.vew.repository.TagSetProvider;

import javax.inject.Provider;

public final class VewNowPresenterFactory implements VewNowPresenter.Builder {
  private final Provider<DeviceMetadataRepository> accountProvider;

  private final Provider<SampleRepository> wordProvider;

  private final Provider<TagSetProvider> settingsProvider;

  private final Provider<PreferencesStore> profileProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<VewNowSessionRegistry> viewModelProvider;

  public VewNowPresenterFactory(Provider<DeviceMetadataRepository> accountProvider,
      Provider<SampleRepository> wordProvider, Provider<TagSetProvider> settingsProvider,
      Provider<PreferencesStore> profileProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<VewNowSessionRegistry> viewModelProvider) {
    this.accountProvider = accountProvider;
    this.wordProvider = wordProvider;
    this.settingsProvider = settingsProvider;
    this.profileProvider = profileProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public VewNowPresenter build(VewNowView view) {
    // get() runs on every build, so whether presenters share instances depends on how each
    // provider is scoped. The argument order must match the VewNowPresenter constructor, which
    // takes the view before the session registry.
    return new VewNowPresenter(accountProvider.get(), wordProvider.get(), settingsProvider.get(), profileProvider.get(), analyticsProvider.get(), view, viewModelProvider.get());
  }
}
