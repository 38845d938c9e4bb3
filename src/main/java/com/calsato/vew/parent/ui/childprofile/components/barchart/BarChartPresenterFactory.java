package com.calsato.vew.parent.ui.childprofile.components.barchart;

import com.calsato.vew.repository.SampleRepository;

import f.a.a_2;

public final class BarChartPresenterFactory implements BarChartPresenter.Factory {
  private final a_2<SampleRepository> repositoryProvider;

  public BarChartPresenterFactory(a_2<SampleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BarChartPresenter create(BarChartView view) {
    // Each call makes a new presenter and takes the repository from the provider.
    return new BarChartPresenter(repositoryProvider.get(), view);
  }
}
