package com.calsato.vew.child.ui.parentaccess;

import android.view.View;

import butterknife.Unbinder;

import com.calsato.vew.R;

/**
 * Binds tv_remove_device to removeDevice and tv_licenses to openLicenses, each through its own
 * debouncing listener.
 */
public class ParentAccessFragment_ViewBinding implements Unbinder {
  private ParentAccessFragment target;

  private View removeDeviceView;

  private View licensesView;

  public ParentAccessFragment_ViewBinding(final ParentAccessFragment target, View source) {
    this.target = target;

    View view;
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_remove_device, "method 'removeDevice'");
    removeDeviceView = view;
    view.setOnClickListener(new ParentAccessRemoveDeviceListener(this, target));
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_licenses, "method 'openLicenses'");
    licensesView = view;
    view.setOnClickListener(new ParentAccessLicensesListener(this, target));
  }

  @Override
  public void unbind() {
    // A second unbind throws. Both listeners are cleared so the views no longer call back into the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    removeDeviceView.setOnClickListener(null);
    removeDeviceView = null;
    licensesView.setOnClickListener(null);
    licensesView = null;
  }
}
