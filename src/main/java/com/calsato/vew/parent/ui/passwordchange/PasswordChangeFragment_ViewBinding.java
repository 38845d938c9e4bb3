/*
 * Connects PasswordChangeFragment to its layout. The constructor looks up six views by id into the
 * fragment's package-private fields and wires the submit button to a SubmitClickListener; unbind
 * reverses both steps. The binding keeps the fragment and the button only so that unbind can clear
 * them, and unbind may run once per binding.
 */
package com.calsato.vew.parent.ui.passwordchange;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsato.vew.R;

public class PasswordChangeFragment_ViewBinding implements Unbinder {
  private PasswordChangeFragment target;

  private View submitView;

  public PasswordChangeFragment_ViewBinding(final PasswordChangeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is absent or the view has a
    // different type, so a layout change fails here rather than as a later null.
    target.mParentView = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'mParentView'", ConstraintLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEmailView = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mEmailView'", TextView.class);
    target.mCurrentPasswordView = Utils.findRequiredViewAsType(source, R.id.et_current_password, "field 'mCurrentPasswordView'", EditText.class);
    target.mNewPasswordView = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mNewPasswordView'", EditText.class);
    target.mConfirmPasswordView = Utils.findRequiredViewAsType(source, R.id.et_confirm_new_password, "field 'mConfirmPasswordView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submitPasswordChange'");
    submitView = view;
    view.setOnClickListener(new SubmitClickListener(this, target));
  }

  @Override
  public void unbind() {
    PasswordChangeFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running again on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParentView = null;
    target.mToolbar = null;
    target.mEmailView = null;
    target.mCurrentPasswordView = null;
    target.mNewPasswordView = null;
    target.mConfirmPasswordView = null;

    // Detaching the listener drops the button's reference to SubmitClickListener and, through it,
    // to the fragment.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
