package com.calsato.vew.child.ui.missingpermission;

import android.view.View;

import butterknife.Unbinder;

import com.calsato.vew.R;

/**
 * Wires btn_enable_permission to launchPermissionScreen through a debouncing listener, so a quick
 * double tap opens settings once.
 */
public class MissingSystemAlertPermissionFragment_ViewBinding implements Unbinder {
  private MissingSystemAlertPermissionFragment target;

  private View enablePermissionButton;

  public MissingSystemAlertPermissionFragment_ViewBinding(
      final MissingSystemAlertPermissionFragment target, View source) {
    this.target = target;

    View view;
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_enable_permission, "method 'launchPermissionScreen'");
    enablePermissionButton = view;
    view.setOnClickListener(new MissingPermissionClickListener(this, target));
  }

  @Override
  public void unbind() {
    // Clearing target first makes any second unbind call throw before the button is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    enablePermissionButton.setOnClickListener(null);
    enablePermissionButton = null;
  }
}
