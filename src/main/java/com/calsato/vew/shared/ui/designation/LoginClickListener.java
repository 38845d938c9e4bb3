/*
 * Sends accepted clicks on the parent button to the fragment's login navigation. The debouncing
 * base class drops repeat clicks that arrive too quickly.
 */
package com.calsato.vew.shared.ui.designation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClickListener extends DebouncingOnClickListener {
  final DesignationFragment_ViewBinding binding;

  final DesignationFragment fragment;

  LoginClickListener(DesignationFragment_ViewBinding binding,
      DesignationFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.navigateToLoginScreen();
  }
}
