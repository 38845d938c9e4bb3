/*
 * Debounced click listener placed on the add-child button by ManageDevicesFragment_ViewBinding; a
 * tap calls the fragment's addChild, which navigates to the add-child destination.
 */
package com.calsato.vew.parent.ui.managedevices;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddChildClickListener extends DebouncingOnClickListener {
  final ManageDevicesFragment_ViewBinding binding;

  final ManageDevicesFragment fragment;

  AddChildClickListener(ManageDevicesFragment_ViewBinding binding,
      ManageDevicesFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.addChild();
  }
}
