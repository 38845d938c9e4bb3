/*
 * Wires a device row's view into its DeviceViewHolder. The constructor looks up the required
 * tv_device view, stores it as mDeviceNameView and installs a DeviceClickListener on it; unbind
 * reverses all of this.
 */
package com.calsato.vew.parent.ui.managedevices;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsato.vew.R;

public class DevicesAdapter$DeviceViewHolder_ViewBinding implements Unbinder {
  private DevicesAdapter.DeviceViewHolder target;

  private View view;

  public DevicesAdapter$DeviceViewHolder_ViewBinding(DevicesAdapter.DeviceViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_device, "field 'mDeviceNameView' and method 'selectedDevice'");
    target.mDeviceNameView = Utils.castView(view, R.id.tv_device, "field 'mDeviceNameView'", TextView.class);
    // The view is kept so that unbind can detach its click listener later.
    this.view = view;
    view.setOnClickListener(new DeviceClickListener(this, target));
  }

  @Override
  public void unbind() {
    DevicesAdapter.DeviceViewHolder target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeviceNameView = null;

    view.setOnClickListener(null);
    view = null;
  }
}
