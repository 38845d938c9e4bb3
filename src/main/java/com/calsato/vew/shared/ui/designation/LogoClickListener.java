package com.calsato.vew.shared.ui.designation;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards logo clicks to the fragment. The binding is stored but never read here.
 */
class LogoClickListener extends b_2 {
  final DesignationFragment_ViewBinding binding;

  final DesignationFragment fragment;

  LogoClickListener(DesignationFragment_ViewBinding binding,
      DesignationFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    fragment.onLogoClicked(view);
  }
}
