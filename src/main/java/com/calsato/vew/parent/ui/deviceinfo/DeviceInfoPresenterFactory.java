package com.calsato.vew.parent.ui.deviceinfo;

import android.content.Context;

import com.calsato.vew.repository.ChildSettingsRepository;
import com.calsato.vew.repository.ConfigRepository;
import com.calsato.vew.repository.PurchaseRepository;

import javax.inject.Provider;

/**
 * Builds one DeviceInfoPresenter for each view passed in, reading the other arguments from their
 * providers at that moment.
 */
public final class DeviceInfoPresenterFactory implements DeviceInfoPresenter.DeviceInfoPresenterComponent {
  private final Provider<Context> contextProvider;
  private final Provider<ChildSettingsRepository> intervalRepositoryProvider;
  private final Provider<PurchaseRepository> settingsSourceProvider;
  private final Provider<ConfigRepository> intervalSourceProvider;

  public DeviceInfoPresenterFactory(Provider<Context> contextProvider,
      Provider<ChildSettingsRepository> intervalRepositoryProvider,
      Provider<PurchaseRepository> settingsSourceProvider,
      Provider<ConfigRepository> intervalSourceProvider) {
    this.contextProvider = contextProvider;
    this.intervalRepositoryProvider = intervalRepositoryProvider;
    this.settingsSourceProvider = settingsSourceProvider;
    this.intervalSourceProvider = intervalSourceProvider;
  }

  @Override
  public DeviceInfoPresenter build(IntervalView view) {
    return new DeviceInfoPresenter(view, contextProvider.get(), intervalRepositoryProvider.get(),
        settingsSourceProvider.get(), intervalSourceProvider.get());
  }
}
