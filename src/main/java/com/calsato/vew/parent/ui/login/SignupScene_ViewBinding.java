/*
 * ButterKnife binding for SignupScene. The constructor looks up the form's views by id and fills
 * the scene's fields, registers a text watcher on the password field, adds debounced click
 * listeners on the help icon, the action button and the go-to-login text, and gathers the five
 * strength bars into an array. unbind() clears the scene's fields and detaches every listener it
 * added, throwing if it has already run.
 */
package com.calsato.vew.parent.ui.login;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsato.vew.R;

public class SignupScene_ViewBinding implements Unbinder {
  private SignupScene target;

  private View passwordView;

  private TextWatcher passwordTextWatcher;

  private View passwordHelpView;

  private View signupButton;

  private View goToLoginView;

  public SignupScene_ViewBinding(final SignupScene target, View source) {
    this.target = target;

    View view;
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.fragment_onboarding_login, "field 'mRootView'", ConstraintLayout.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mNameTextView'", EditText.class);
    target.mEmailTextView = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEmailTextView'", EditText.class);
    // The password field is both a scene field and a listener source, so it is looked up once and
    // then cast. The raw view is kept so the watcher can be removed later.
    view = Utils.findRequiredView(source, R.id.et_password, "field 'mPasswordTextView' and method 'onPasswordChanged'");
    target.mPasswordTextView = Utils.castView(view, R.id.et_password, "field 'mPasswordTextView'", EditText.class);
    passwordView = view;
    // The watcher is kept in a field because removeTextChangedListener needs the same instance
    // that was added.
    passwordTextWatcher = new PasswordTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(passwordTextWatcher);
    target.mConfirmPasswordTextView = Utils.findRequiredViewAsType(source, R.id.et_confirm, "field 'mConfirmPasswordTextView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_password_help, "field 'mPasswordHelpView' and method 'showPasswordHelp'");
    target.mPasswordHelpView = Utils.castView(view, R.id.iv_password_help, "field 'mPasswordHelpView'", ImageView.class);
    passwordHelpView = view;
    view.setOnClickListener(new ShowPasswordHelpListener(this, target));
    // The warning is bound as a plain View, since the scene only toggles its visibility.
    target.mPasswordWarning = Utils.findRequiredView(source, R.id.tv_password_warning, "field 'mPasswordWarning'");
    view = Utils.findRequiredView(source, R.id.btn_action, "method 'signup'");
    signupButton = view;
    view.setOnClickListener(new SignupClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_go_to_login, "method 'goToLogin'");
    goToLoginView = view;
    view.setOnClickListener(new GoToLoginListener(this, target));
    // The bars are gathered in id order, password_0 to password_4, which is the index order the
    // strength meter colours. Each lookup is required, so a missing bar throws before the array is
    // built.
    target.mPasswordIndicators = Utils.arrayFilteringNull(new View[] {
        Utils.findRequiredView(source, R.id.password_0, "field 'mPasswordIndicators'"),
        Utils.findRequiredView(source, R.id.password_1, "field 'mPasswordIndicators'"),
        Utils.findRequiredView(source, R.id.password_2, "field 'mPasswordIndicators'"),
        Utils.findRequiredView(source, R.id.password_3, "field 'mPasswordIndicators'"),
        Utils.findRequiredView(source, R.id.password_4, "field 'mPasswordIndicators'")
    });
  }

  @Override
  public void unbind() {
    SignupScene target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any second unbind() throw at the check above instead of using
    // views that are already cleared.
    this.target = null;

    target.mRootView = null;
    target.mNameTextView = null;
    target.mEmailTextView = null;
    target.mPasswordTextView = null;
    target.mConfirmPasswordTextView = null;
    target.mPasswordHelpView = null;
    target.mPasswordWarning = null;
    // After this the scene's mPasswordIndicators is null, so the strength meter can run again only
    // after a fresh bind.
    target.mPasswordIndicators = null;

    ((TextView) passwordView).removeTextChangedListener(passwordTextWatcher);
    passwordTextWatcher = null;
    passwordView = null;
    passwordHelpView.setOnClickListener(null);
    passwordHelpView = null;
    signupButton.setOnClickListener(null);
    signupButton = null;
    goToLoginView.setOnClickListener(null);
    goToLoginView = null;
  }
}
