/*
 * Debounced click listener held with a SignUpLoginFragment binding; each tap that passes the
 * debounce calls viewPrivacyPolicy on the fragment stored with it.
 */
package com.calsato.vew.parent.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViewPrivacyPolicyListener extends DebouncingOnClickListener {
  final SignUpLoginFragment_ViewBinding binding;

  final SignUpLoginFragment fragment;

  ViewPrivacyPolicyListener(SignUpLoginFragment_ViewBinding binding,
      SignUpLoginFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.viewPrivacyPolicy();
  }
}
