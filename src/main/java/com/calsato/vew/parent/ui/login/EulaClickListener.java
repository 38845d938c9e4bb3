/*
 * Click handler that the fragment's frame binding attaches to the EULA text. ButterKnife's
 * debouncing base drops a repeat click that arrives before it resets, and each accepted click
 * calls the fragment's viewEula().
 */
package com.calsato.vew.parent.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EulaClickListener extends DebouncingOnClickListener {
  final SignUpLoginFragment_ViewBinding binding;

  final SignUpLoginFragment fragment;

  EulaClickListener(SignUpLoginFragment_ViewBinding binding, SignUpLoginFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View v) {
    fragment.viewEula();
  }
}
