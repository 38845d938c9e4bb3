package com.calsato.vew.child.ui.parentaccess;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards accepted clicks on tv_remove_device to removeDevice, which only acts when no server URL
 * is stored.
 */
class ParentAccessRemoveDeviceListener extends DebouncingOnClickListener {
  final ParentAccessFragment_ViewBinding binding;

  final ParentAccessFragment fragment;

  ParentAccessRemoveDeviceListener(ParentAccessFragment_ViewBinding binding,
      ParentAccessFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.removeDevice();
  }
}
