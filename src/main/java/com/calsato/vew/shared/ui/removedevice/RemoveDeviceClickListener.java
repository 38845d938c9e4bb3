/*
 * Passes a click on the remove-device confirm button on to the fragment's removeDevice.
 */
package com.calsato.vew.shared.ui.removedevice;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RemoveDeviceClickListener extends DebouncingOnClickListener {
  final BaseRemoveDeviceFragment_ViewBinding binding;
  final BaseRemoveDeviceFragment fragment;

  RemoveDeviceClickListener(BaseRemoveDeviceFragment_ViewBinding binding, BaseRemoveDeviceFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // The fragment then shows progress and handles the integer result.
    fragment.removeDevice();
  }
}
