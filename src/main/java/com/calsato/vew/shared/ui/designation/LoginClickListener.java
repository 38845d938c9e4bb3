package com.calsato.vew.shared.ui.designation;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards parent-button clicks to the login navigation. The binding is stored but never read.
 */
class LoginClickListener extends b_2 {
  final DesignationFragment_ViewBinding binding;

  final DesignationFragment fragment;

  LoginClickListener(DesignationFragment_ViewBinding binding,
      DesignationFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    fragment.navigateToLoginScreen();
  }
}
