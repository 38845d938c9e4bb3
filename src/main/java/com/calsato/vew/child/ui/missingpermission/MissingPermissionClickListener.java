package com.calsato.vew.child.ui.missingpermission;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards accepted clicks to launchPermissionScreen. The debouncing base class drops taps that
 * arrive in quick succession.
 */
class MissingPermissionClickListener extends DebouncingOnClickListener {
  final MissingSystemAlertPermissionFragment_ViewBinding binding;

  final MissingSystemAlertPermissionFragment fragment;

  MissingPermissionClickListener(MissingSystemAlertPermissionFragment_ViewBinding binding,
      MissingSystemAlertPermissionFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.launchPermissionScreen();
  }
}
