/*
 * Creates one presenter per view, asking the provider for a repository on each build call rather
 * than once at construction.
 */
package com.calsato.vew.parent.ui.childprofile.components.barchart;

import com.calsato.vew.repository.SampleRepository;

import javax.inject.Provider;

public final class BarChartPresenterFactory implements BarChartPresenter.Factory {
  private final Provider<SampleRepository> repositoryProvider;

  public BarChartPresenterFactory(Provider<SampleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BarChartPresenter build(BarChartView view) {
    return new BarChartPresenter(repositoryProvider.get(), view);
  }
}
