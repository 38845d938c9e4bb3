package com.calsato.vew.parent.ui.childprofile.components.barchart;

import com.calsato.vew.repository.SampleRepository;

import d.a.d_2;

import f.a.a_2;

/**
 * This hands the provider itself, not a resolved repository, to each new BarChartPresenterFactory.
 */
public final class BarChartPresenterFactory_Factory implements d_2<BarChartPresenterFactory> {
  private final a_2<SampleRepository> repositoryProvider;

  public BarChartPresenterFactory_Factory(a_2<SampleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BarChartPresenterFactory get() {
    return new BarChartPresenterFactory(repositoryProvider);
  }

  /**
   * Each call wraps the provider in a new factory.
   */
  public static BarChartPresenterFactory_Factory create(a_2<SampleRepository> repositoryProvider) {
    return new BarChartPresenterFactory_Factory(repositoryProvider);
  }
}
