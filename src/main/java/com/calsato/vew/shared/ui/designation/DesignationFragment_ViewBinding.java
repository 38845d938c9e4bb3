/*
 * Links DesignationFragment to its layout. The constructor looks up the logo, child and parent
 * views in the given root. Each view must exist, and each gets a debouncing listener that calls
 * the matching fragment method. unbind removes those listeners and drops every reference so the
 * views and fragment can be released. It is meant to run once per binding.
 */
package com.calsato.vew.shared.ui.designation;

import android.view.View;

import butterknife.Unbinder;

import com.calsato.vew.R;

public class DesignationFragment_ViewBinding implements Unbinder {
  private DesignationFragment target;

  private View logoView;

  private View childButtonView;

  private View parentButtonView;

  public DesignationFragment_ViewBinding(final DesignationFragment target, View source) {
    this.target = target;

    View view;
    view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_logo, "method 'onLogoClicked'");
    logoView = view;
    view.setOnClickListener(new LogoClickListener(this, target));
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_child, "method 'navigateToPairingScreen'");
    childButtonView = view;
    view.setOnClickListener(new PairingClickListener(this, target));
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_parent, "method 'navigateToLoginScreen'");
    parentButtonView = view;
    view.setOnClickListener(new LoginClickListener(this, target));
  }

  @Override
  public void unbind() {
    DesignationFragment target = this.target;
    if (target == null) {
      // A second unbind stops here instead of reaching the already-nulled view fields below.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first marks the binding as spent before the views are released.
    this.target = null;

    logoView.setOnClickListener(null);
    logoView = null;
    childButtonView.setOnClickListener(null);
    childButtonView = null;
    parentButtonView.setOnClickListener(null);
    parentButtonView = null;
  }
}
