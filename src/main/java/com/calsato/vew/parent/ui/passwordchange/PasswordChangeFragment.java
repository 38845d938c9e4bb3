/*
 * Shows a profile value for the stored user and a three-field password change form, checks the
 * fields locally, and sends valid input to PasswordChangeViewModel. onCreate creates the view
 * model first, because onCreateView subscribes to loadProfile straight away. submitPasswordChange
 * is reached from the submit button or from the keyboard Done action on the confirm field. It runs
 * a fixed chain of checks that stops at the first failure, then shows a loading overlay until the
 * view model's LiveData delivers a result code, which is mapped to a popup.
 */
package com.calsato.vew.parent.ui.passwordchange;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.device.KeyboardUtils;

import com.calsato.vew.FieldErrorLabel;
import com.calsato.vew.R;
import com.calsato.vew.analytics.EventBuilder;
import com.calsato.vew.base.BaseFragment;
import com.calsato.vew.util.DialogLauncher;

public class PasswordChangeFragment extends BaseFragment {

  private PasswordChangeViewModel viewModel;
  /**
   * Created in onCreateView over mParentView; it shows one error label beside a field and is
   * hidden at the start of every submit, so only the current first failure is visible.
   */
  private FieldErrorLabel validator;

  ConstraintLayout mParentView;

  Toolbar mToolbar;

  TextView mEmailView;

  EditText mCurrentPasswordView;

  EditText mNewPasswordView;

  EditText mConfirmPasswordView;

  @Override
  public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_change_password, container, false);
    // Runs before any view field is read, since mToolbar, mParentView and mConfirmPasswordView are
    // used on the following lines.
    bindViews(rootView);
    addProgressOverlay((ViewGroup) rootView);
    setUpToolbar((AppCompatActivity) requireActivity(), mToolbar);

    viewModel
        .loadProfile()
        .observe(
            getViewLifecycleOwner(),
            scanResult -> {
              // A null profile leaves the email view unchanged instead of clearing it.
              if (scanResult != null) {
                mEmailView.setText(scanResult.getChecksum());
              }
            });

    // Pressing Done on the last field submits exactly as the button does.
    KeyboardUtils.setOnDoneAction(mConfirmPasswordView, this::submitPasswordChange);

    validator = new FieldErrorLabel(mParentView);

    return rootView;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.viewModel = createViewModel(PasswordChangeViewModel.class);
  }

  void submitPasswordChange() {

    validator.hide();

    Context context = requireContext();

    String currentPassword = mCurrentPasswordView.getText().toString();
    String newPassword = mNewPasswordView.getText().toString();
    String confirmPassword = mConfirmPasswordView.getText().toString();

    if (TextUtils.isEmpty(currentPassword)) {
      validator.show(mCurrentPasswordView, context.getString(R.string.form_validation_password_blank_2));
      return;
    }

    if (TextUtils.isEmpty(newPassword)) {
      validator.show(mNewPasswordView, context.getString(R.string.form_validation_password_blank_2));
      return;
    }

    // Length is counted in UTF-16 chars: 11 fails, 12 and 96 pass, 97 fails. Only this check and
    // the mismatch check send an analytics event; blank-field failures do not.
    int length = newPassword.length();
    if (length < 12 || length > 96) {
      EventBuilder event = analytics.startEvent("Encounter Error");
      event.putString("Type", "Change PW - PW Reqs Failed");
      event.send();

      this.validator.show(this.mNewPasswordView,
          context.getString(R.string.form_validation_password_short_or_long));
      return;
    }

    if (TextUtils.isEmpty(confirmPassword)) {
      validator.show(mConfirmPasswordView, context.getString(R.string.form_validation_confirm_blank));
      return;
    }

    // Exact, case-sensitive comparison, so "Secret" against "secret" is a mismatch.
    if (!newPassword.equals(confirmPassword)) {
      EventBuilder event = analytics.startEvent("Encounter Error");
      event.putString("Type", "Change PW - PW Mismatch");
      event.send();

      validator.show(mConfirmPasswordView, context.getString(R.string.form_validation_confirm_invalid));
      return;
    }

    // Kick off subscription
    showLoading();

    // Each submit creates and observes a new LiveData tied to the view lifecycle, so every submit
    // gets its own callback; hideLoading runs before any branch, so the overlay goes away whatever
    // the code.
    viewModel.changePassword(currentPassword, newPassword)
        .observe(getViewLifecycleOwner(), result -> {
          hideLoading();

          // 0 means success; other result codes lead to error popups
          switch (result) {
            case 2:
              this.showNoNetworkError();
              break;
            case 3:
              this.showServerError();
              break;
            case 11:
              this.showIncorrectPasswordPopup();
              break;
            // Fields are cleared only on success; on any error code the typed text stays so the
            // user can retry.
            case 0:
              clearPasswordFields();
              showPasswordChangedPopup();
              break;
            default:
              this.showUnknownError();
              break;
          }
        });
  }

  private void clearPasswordFields() {
    mCurrentPasswordView.setText("");
    mNewPasswordView.setText("");
    mConfirmPasswordView.setText("");
  }

  private void showIncorrectPasswordPopup() {
    DialogLauncher.showOkDialog(
        getActivity(),
        dialog ->
            dialog.setMessage(getString(R.string.password_change_popup_incorrect_password)));
  }

  private void showPasswordChangedPopup() {
    DialogLauncher.showOkDialog(
        getActivity(),
        dialog ->
            dialog.setMessage(getString(R.string.password_change_popup_success)));
  }
}
