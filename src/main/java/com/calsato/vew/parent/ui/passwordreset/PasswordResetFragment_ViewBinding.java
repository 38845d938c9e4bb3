/*
 * Connects PasswordResetFragment to its layout: three required views go into the fragment's fields
 * and the submit button gets a SendEmailClickListener. unbind nulls the same fields, detaches the
 * listener and throws if called a second time.
 */
package com.calsato.vew.parent.ui.passwordreset;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsato.vew.R;

public class PasswordResetFragment_ViewBinding implements Unbinder {
  private PasswordResetFragment target;

  private View submitView;

  public PasswordResetFragment_ViewBinding(final PasswordResetFragment target, View source) {
    this.target = target;

    View view;
    target.mParentView = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'mParentView'", ConstraintLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEmailTextView = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEmailTextView'", EditText.class);
    // The quoted method name appears only in the exception thrown when btn_submit is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'sendEmail'");
    submitView = view;
    view.setOnClickListener(new SendEmailClickListener(this, target));
  }

  @Override
  public void unbind() {
    PasswordResetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParentView = null;
    target.mToolbar = null;
    target.mEmailTextView = null;

    // Removing the listener releases the button's hold on the fragment through
    // SendEmailClickListener.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
