/*
 * Routes a tap on the password-change submit button to submitPasswordChange; the debouncing base
 * class ignores further taps until it re-enables itself on the main thread, so a quick double tap
 * submits once.
 */
package com.calsato.vew.parent.ui.passwordchange;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubmitClickListener extends DebouncingOnClickListener {
  final PasswordChangeFragment_ViewBinding binding;

  final PasswordChangeFragment fragment;

  SubmitClickListener(PasswordChangeFragment_ViewBinding binding, PasswordChangeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.submitPasswordChange();
  }
}
