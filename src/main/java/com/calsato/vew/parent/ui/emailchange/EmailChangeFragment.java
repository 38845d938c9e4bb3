/*
 * Lets the signed-in user change their email address. submit checks the new address and password
 * locally and shows the first problem next to its field. It then calls the view model's
 * changeEmail for the stored user id and maps the integer result to a dialog, an inline error or a
 * general error. The current address is shown from observeCurrentEmail while the view exists.
 */
package com.calsato.vew.parent.ui.emailchange;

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
import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.util.DialogLauncher;

public class EmailChangeFragment extends BaseFragment {

    private EmailChangeViewModel viewModel;
    /**
     * Set by EmailChangeFragment_MembersInjector; supplies the user id for both the lookup and the
     * change.
     */
    PreferencesStore session;
    /**
     * Created in onCreateView, so submit works only after the view exists.
     */
    private FieldErrorLabel formHelper;

    ConstraintLayout mParentView;
    Toolbar mToolbar;
    TextView mCurrentEmailView;
    EditText mNewEmailView;
    EditText mPasswordView;

    private void clearFields() {
        mNewEmailView.setText("");
        mPasswordView.setText("");
    }

    private void showWrongPasswordError() {
        EventBuilder event = analytics.startEvent("Encounter Error");
        event.putString("Type", "Change Email - Wrong Password");
        event.send();

        DialogLauncher.showOkDialog(
            getActivity(),
            dialog -> dialog.setMessage(
                getString(R.string.email_change_popup_error_password_incorrect)
            )
        );
    }

    private void showChangeSuccess() {
        DialogLauncher.showOkDialog(
            getActivity(),
            dialog -> dialog.setMessage(getString(R.string.email_change_popup_success))
        );
    }

    /**
     * Checks run in order: empty email, email format, empty password; only the first failure is
     * shown.
     */
    void submit() {
        // Clears any error left from an earlier attempt before the fields are checked again.
        formHelper.hide();
        Context context = mNewEmailView.getContext();

        String newEmail = mNewEmailView.getText().toString();
        String password = mPasswordView.getText().toString();
        String id = session.getUserId();

        if (TextUtils.isEmpty(newEmail)) {
            formHelper.show(
                mNewEmailView,
                context.getString(R.string.form_validation_email_blank)
            );
            return;
        }
        if (!newEmail.matches("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")) {
            formHelper.show(
                mNewEmailView,
                context.getString(R.string.form_validation_email_invalid_2)
            );
            return;
        }
        if (TextUtils.isEmpty(password)) {
            formHelper.show(
                mPasswordView,
                context.getString(R.string.form_validation_password_blank_2)
            );
            return;
        }

        KeyboardUtils.hideKeyboard(mNewEmailView);

        showLoading();
        // Result codes: 0 clears the fields and shows success, 11 a wrong-password dialog, 21 an
        // inline already-taken error, 2 a network error, 3 a server error, and any other value an
        // unknown error.
        viewModel.changeEmail(id, newEmail, password).observe(getViewLifecycleOwner(), result -> {
            hideLoading();

            switch (result) {
                case 0:
                    clearFields();
                    showChangeSuccess();
                    break;

                case 11:
                    showWrongPasswordError();
                    break;

                // Shown on the email field instead of in a dialog, so the user can edit the
                // address straight away.
                case 21:
                    EventBuilder event = analytics.startEvent("Encounter Error");
                    event.putString("Type", "Change Email - Already Exists");
                    event.send();

                    formHelper.show(
                        mNewEmailView,
                        context.getString(R.string.email_change_popup_error_already_taken)
                    );
                    break;

                case 2:
                    showNoNetworkError();
                    break;

                case 3:
                    showServerError();
                    break;

                default:
                    showUnknownError();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // bindViews must run before the fields below are used, since it assigns them.
        View parentView = inflater.inflate(R.layout.fragment_change_email, null);
        bindViews(parentView);
        addProgressOverlay((ViewGroup) parentView);
        setUpToolbar((AppCompatActivity) requireActivity(), mToolbar);

        // The password field's go action runs the same submit as the button.
        KeyboardUtils.setOnGoAction(mPasswordView, this::submit);

        viewModel
            .observeCurrentEmail(session.getUserId())
            .observe(
                getViewLifecycleOwner(),
                email -> mCurrentEmailView.setText(email)
            );

        formHelper = new FieldErrorLabel(mParentView);

        return parentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = createViewModel(EmailChangeViewModel.class);
    }
}
