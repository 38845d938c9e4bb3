/*
 * Sends accepted clicks on the child button to the fragment's pairing navigation. The debouncing
 * base class discards repeat clicks in quick succession.
 */
package com.calsato.vew.shared.ui.designation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PairingClickListener extends DebouncingOnClickListener {
  final DesignationFragment_ViewBinding binding;

  final DesignationFragment fragment;

  PairingClickListener(DesignationFragment_ViewBinding binding,
      DesignationFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.navigateToPairingScreen();
  }
}
