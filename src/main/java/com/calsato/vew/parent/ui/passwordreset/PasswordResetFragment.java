/*
 * Collects an email address, checks that it is non-empty and matches a fixed pattern, and asks
 * PasswordResetViewModel to send a reset request. onCreate builds the view model from the injected
 * viewModelFactory, so that field must be set before onCreate. sendEmail is reached from the
 * submit button or from the keyboard Done action, and no loading overlay is shown while the
 * request runs. The success popup's button navigates back.
 */
package com.calsato.vew.parent.ui.passwordreset;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;

import app.device.KeyboardUtils;

import com.calsato.vew.FieldErrorLabel;
import com.calsato.vew.R;
import com.calsato.vew.base.BaseFragment;
import com.calsato.vew.di.factory.ViewModelFactory;
import com.calsato.vew.util.DialogLauncher;

public class PasswordResetFragment extends BaseFragment {

  /**
   * Package-private so PasswordResetFragment_MembersInjector can assign it; ViewModelProviders
   * reads it in onCreate.
   */
  ViewModelFactory viewModelFactory;

  private PasswordResetViewModel viewModel;
  private FieldErrorLabel validator;

  ConstraintLayout mParentView;

  Toolbar mToolbar;

  EditText mEmailTextView;

  @Override
  public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_password_reset, container, false);
    bindViews(rootView);
    setUpToolbar((AppCompatActivity) requireActivity(), mToolbar);

    // Done passes the email field itself as the view, while the button passes the button;
    // sendEmail uses either only for its Context.
    KeyboardUtils.setOnDoneAction(mEmailTextView, () -> this.sendEmail(this.mEmailTextView));

    validator = new FieldErrorLabel(mParentView);

    return rootView;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.viewModel = ViewModelProviders.of(this, viewModelFactory).get(PasswordResetViewModel.class);
  }

  void sendEmail(View view) {

    validator.hide();

    Context context = view.getContext();
    String email = mEmailTextView.getText().toString();

    if (TextUtils.isEmpty(email)) {
      validator.show(mEmailTextView, context.getString(R.string.form_validation_email_blank));
      return;
    }

    if (!email.matches("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")) {
      validator.show(mEmailTextView, context.getString(R.string.form_validation_email_invalid));
      return;
    }

    // Kick off subscription
    viewModel.resetPassword(email)
        .observe(getViewLifecycleOwner(), result -> {
          // 0 means success; code 10 shows the same popup as success
          switch (result) {
            case 2:
              this.showNoNetworkError();
              break;
            case 3:
              this.showServerError();
              break;
            case 10:
              this.showResetSuccessPopup();
              break;
            // Only code 0 sends the analytics event; code 10 shows the same popup without it.
            case 0:
              this.analytics.trackEvent("Reset Password - Success");
              this.showResetSuccessPopup();
              break;
            default:
              this.showUnknownError();
              break;
          }
        });
  }

  private void showResetSuccessPopup() {
    DialogLauncher.showOkDialog(getActivity(), dialog -> {
      dialog.setMessage(getString(R.string.password_reset_popup_success));
      // Confirming the popup returns to the previous screen.
      dialog.setPositiveButton(getString(R.string.password_reset_popup_success_button), () -> this.navigateBack());
    });
  }
}
