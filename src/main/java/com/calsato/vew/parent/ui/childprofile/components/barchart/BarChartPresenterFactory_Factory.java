package com.calsato.vew.parent.ui.childprofile.components.barchart;

import com.calsato.vew.repository.SampleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A dagger Factory for BarChartPresenterFactory. get returns a new instance on every call and
 * passes the provider itself along, so the repository is only resolved later, when build runs.
 * create is a static shortcut for the constructor.
 */
public final class BarChartPresenterFactory_Factory implements Factory<BarChartPresenterFactory> {
  private final Provider<SampleRepository> repositoryProvider;

  public BarChartPresenterFactory_Factory(Provider<SampleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BarChartPresenterFactory get() {
    return new BarChartPresenterFactory(repositoryProvider);
  }

  public static BarChartPresenterFactory_Factory create(Provider<SampleRepository> repositoryProvider) {
    return new BarChartPresenterFactory_Factory(repositoryProvider);
  }
}
