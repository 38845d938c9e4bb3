package com.calsato.vew.parent.ui.paircode;

import d.b_2;

public final class PairCodeFragmentInjector implements b_2<MakePairCodeFragment> {

  public static void injectViewModel(MakePairCodeFragment instance, PairCodeViewModel viewModel) {
    // Writes the package-private field directly, so viewModel must not become private.
    instance.viewModel = viewModel;
  }
}
