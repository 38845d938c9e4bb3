/*
 * Passes accepted logo clicks, with the clicked view, to the fragment's onLogoClicked. The
 * debouncing base class filters out rapid repeat clicks.
 */
package com.calsato.vew.shared.ui.designation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LogoClickListener extends DebouncingOnClickListener {
  final DesignationFragment_ViewBinding binding;

  final DesignationFragment fragment;

  LogoClickListener(DesignationFragment_ViewBinding binding,
      DesignationFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onLogoClicked(view);
  }
}
