package com.calsato.vew.shared.ui.designation;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards child-button clicks to the pairing navigation. The binding is stored but never read.
 */
class PairingClickListener extends b_2 {
  final DesignationFragment_ViewBinding binding;

  final DesignationFragment fragment;

  PairingClickListener(DesignationFragment_ViewBinding binding,
      DesignationFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    fragment.navigateToPairingScreen();
  }
}
