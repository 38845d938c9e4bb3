/*
 * Debounced click listener that the row binding sets on a device row's name view. A tap calls
 * selectedDevice on the holder, which reports the UserProfile that holder last bound to the
 * selection listener.
 */
package com.calsato.vew.parent.ui.managedevices;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeviceClickListener extends DebouncingOnClickListener {
  final DevicesAdapter$DeviceViewHolder_ViewBinding binding;

  final DevicesAdapter.DeviceViewHolder holder;

  DeviceClickListener(DevicesAdapter$DeviceViewHolder_ViewBinding binding,
      DevicesAdapter.DeviceViewHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View p0) {
    holder.selectedDevice();
  }
}
