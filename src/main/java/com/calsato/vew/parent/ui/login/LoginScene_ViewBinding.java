/*
 * ButterKnife binding for LoginScene, created when the scene calls ButterKnife.bind. It looks up
 * the form views by id, fills the scene's fields and attaches three debounced click listeners;
 * unbind() undoes exactly that.
 */
package com.calsato.vew.parent.ui.login;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsato.vew.R;

public class LoginScene_ViewBinding implements Unbinder {
  private LoginScene target;

  private View loginButton;

  private View forgotPasswordView;

  private View goToSignUpView;

  /**
   * Each required lookup throws if its id is absent, so the container must already hold the login
   * layout when bind runs. The clickable views are kept here only so that unbind() can detach
   * their listeners.
   */
  public LoginScene_ViewBinding(final LoginScene target, View source) {
    this.target = target;

    View view;
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.fragment_onboarding_login, "field 'mRootView'", ConstraintLayout.class);
    target.mEmailTextView = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEmailTextView'", EditText.class);
    target.mPasswordTextView = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPasswordTextView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_action, "method 'login'");
    loginButton = view;
    view.setOnClickListener(new LoginClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_forgot_password, "method 'goToPasswordReset'");
    forgotPasswordView = view;
    view.setOnClickListener(new PasswordResetClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_go_to_signup, "method 'goToSignUp'");
    goToSignUpView = view;
    view.setOnClickListener(new SignUpClickListener(this, target));
  }

  @Override
  public void unbind() {
    LoginScene target = this.target;
    // A second unbind() fails loudly instead of touching views that are already cleared. The
    // target is cleared first so that this check catches every later call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRootView = null;
    target.mEmailTextView = null;
    target.mPasswordTextView = null;

    loginButton.setOnClickListener(null);
    loginButton = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    goToSignUpView.setOnClickListener(null);
    goToSignUpView = null;
  }
}
