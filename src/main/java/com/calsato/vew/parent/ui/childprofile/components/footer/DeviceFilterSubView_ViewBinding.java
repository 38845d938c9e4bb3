/*
 * Binds a DeviceFilterSubView to its inflated layout. It fills the container, all-devices
 * checkbox, recycler view and warning fields, and routes all-devices clicks to
 * onAllDevicesClicked. unbind clears the fields and that one listener, and throws if run twice.
 */
package com.calsato.vew.parent.ui.childprofile.components.footer;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsato.vew.R;

public class DeviceFilterSubView_ViewBinding implements Unbinder {
  private DeviceFilterSubView target;

  private View allDevicesView;

  public DeviceFilterSubView_ViewBinding(final DeviceFilterSubView target, View source) {
    this.target = target;

    View view;
    target.mDeviceFilterContainer = Utils.findRequiredView(source, R.id.device_filter_container, "field 'mDeviceFilterContainer'");
    view = Utils.findRequiredView(source, R.id.cb_all_devices, "field 'mAllDevicesCheckbox' and method 'onAllDevicesClicked'");
    target.mAllDevicesCheckbox = Utils.castView(view, R.id.cb_all_devices, "field 'mAllDevicesCheckbox'", CheckBox.class);
    // Only the all-devices checkbox has a listener, so it alone is kept for unbind.
    allDevicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The debouncing listener drops a click arriving while an earlier one is pending.
        target.onAllDevicesClicked();
      }
    });
    // Each lookup throws, naming the field, if the id is missing or the view has the wrong class.
    target.mDeviceRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_device_filter, "field 'mDeviceRecyclerView'", RecyclerView.class);
    target.mDeviceWarningTextView = Utils.findRequiredViewAsType(source, R.id.tv_devices_warning, "field 'mDeviceWarningTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceFilterSubView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDeviceFilterContainer = null;
    target.mAllDevicesCheckbox = null;
    target.mDeviceRecyclerView = null;
    target.mDeviceWarningTextView = null;

    allDevicesView.setOnClickListener(null);
    allDevicesView = null;
  }
}
