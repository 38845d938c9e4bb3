/*
 * Debounced click handler that the fragment's frame binding puts on the terms text. An accepted
 * click calls viewTermsOfService(), which tracks an event and opens the terms page.
 */
package com.calsato.vew.parent.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TermsClickListener extends DebouncingOnClickListener {
  final SignUpLoginFragment_ViewBinding binding;

  final SignUpLoginFragment fragment;

  TermsClickListener(SignUpLoginFragment_ViewBinding binding, SignUpLoginFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View v) {
    fragment.viewTermsOfService();
  }
}
