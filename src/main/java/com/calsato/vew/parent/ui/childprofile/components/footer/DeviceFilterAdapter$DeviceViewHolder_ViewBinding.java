/*
 * Binds one device row. The constructor finds the cb_active checkbox, stores it as the holder's
 * mCheckBox and routes clicks through a debouncing listener to the holder's onClick. unbind clears
 * the field and the listener.
 */
package com.calsato.vew.parent.ui.childprofile.components.footer;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsato.vew.R;

public class DeviceFilterAdapter$DeviceViewHolder_ViewBinding implements Unbinder {
  private DeviceFilterAdapter.DeviceViewHolder target;

  private View checkBoxView;

  public DeviceFilterAdapter$DeviceViewHolder_ViewBinding(final DeviceFilterAdapter.DeviceViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cb_active, "field 'mCheckBox' and method 'onClick'");
    target.mCheckBox = Utils.castView(view, R.id.cb_active, "field 'mCheckBox'", CheckBox.class);
    checkBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // No view is passed; the holder reads its own checkbox and device.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceFilterAdapter.DeviceViewHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckBox = null;

    checkBoxView.setOnClickListener(null);
    checkBoxView = null;
  }
}
