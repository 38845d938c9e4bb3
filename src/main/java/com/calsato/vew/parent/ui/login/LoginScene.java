/*
 * Login form scene. bind() lets ButterKnife fill the view fields from the container, makes the
 * password field's Done action submit, and builds the error label. submit() then checks the input
 * and hands email and password to the navigator. The fragment calls bind() once the layout is in
 * the container, and unbind() before swapping that layout out.
 */
package com.calsato.vew.parent.ui.login;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.device.KeyboardUtils;

import com.calsato.vew.FieldErrorLabel;
import com.calsato.vew.R;

public class LoginScene implements Scene {
    ConstraintLayout mRootView;
    EditText mEmailTextView;
    EditText mPasswordTextView;

    /**
     * Non-null only between bind() and unbind(). unbind() resets it, so the binding's own
     * unbind(), which throws on a second call, runs at most once per bind.
     */
    private Unbinder unbinder;
    private LoginNavigator navigator;
    private FieldErrorLabel validator;

    LoginScene(LoginNavigator navigator) {
        this.navigator = navigator;
    }

    private boolean isBound() {
        return unbinder != null;
    }

    @Override
    public void bind(ViewGroup container) {
        unbinder = ButterKnife.bind(this, container);

        KeyboardUtils.setOnDoneAction(mPasswordTextView, () -> login(mPasswordTextView));
        validator = new FieldErrorLabel(mRootView);
    }

    public void unbind() {
        if (isBound()) {
            unbinder.unbind();
        }

        unbinder = null;
        validator = null;
    }

    public void goToPasswordReset() {
        navigator.showPasswordReset();
    }

    public void goToSignUp() {
        navigator.showSignUp();
    }

    public void login(View view) {
        submit(view.getContext());
    }

    /**
     * The checks stop at the first failure, so only one field error shows at a time. The label is
     * hidden first, then the code checks for a blank email, then a malformed email, then a blank
     * password.
     */
    private void submit(Context context) {
        validator.hide();

        String email = mEmailTextView.getText().toString();
        String password = mPasswordTextView.getText().toString();

        if (TextUtils.isEmpty(email)) {
            validator.show(mEmailTextView, context.getString(R.string.form_validation_email_blank_login));
            return;
        }
        if (!email.matches("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")) {
            validator.show(mEmailTextView, context.getString(R.string.form_validation_email_invalid));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            validator.show(mPasswordTextView, context.getString(R.string.form_validation_password_blank));
        } else {
            navigator.logIn(email, password);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    interface LoginNavigator {
        void showSignUp();

        void logIn(String email, String password);

        void showPasswordReset();
    }
}
