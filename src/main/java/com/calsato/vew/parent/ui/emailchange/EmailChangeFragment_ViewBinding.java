/*
 * Finds the email-change screen's views, stores them in EmailChangeFragment and sends
 * submit-button clicks to submit. unbind clears those fields and the click listener again, and may
 * run only once.
 */
package com.calsato.vew.parent.ui.emailchange;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsato.vew.R;

public class EmailChangeFragment_ViewBinding implements Unbinder {
  private EmailChangeFragment target;

  private View submitView;

  public EmailChangeFragment_ViewBinding(final EmailChangeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the view is missing or has the wrong type, and the message names the
    // field.
    target.mParentView = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'mParentView'", ConstraintLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCurrentEmailView = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mCurrentEmailView'", TextView.class);
    target.mNewEmailView = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mNewEmailView'", EditText.class);
    target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPasswordView'", EditText.class);
    // The button has no field of its own; it is kept here only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new SubmitClickListener(this, target));
  }

  @Override
  public void unbind() {
    EmailChangeFragment target = this.target;
    // A second unbind fails, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParentView = null;
    target.mToolbar = null;
    target.mCurrentEmailView = null;
    target.mNewEmailView = null;
    target.mPasswordView = null;

    // Removing the listener drops the button's reference to the fragment.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
