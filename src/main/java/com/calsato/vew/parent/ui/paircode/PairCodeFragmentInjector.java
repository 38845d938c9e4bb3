/*
 * Dagger members injector that fills MakePairCodeFragment's viewModel field with an instance from
 * the provider; injectViewModel does the assignment and can also be called on its own.
 */
package com.calsato.vew.parent.ui.paircode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PairCodeFragmentInjector implements MembersInjector<MakePairCodeFragment> {
  private final Provider<PairCodeViewModel> viewModelProvider;

  public PairCodeFragmentInjector(Provider<PairCodeViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(MakePairCodeFragment instance) {
    // Asks the provider again on each injection.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(MakePairCodeFragment instance, PairCodeViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
