/*
 * Sign-up form scene. After bind(), the password field drives a five-bar strength meter, and
 * submit() validates the name, email, password length and confirmation before calling the
 * navigator's signUp(). bind() must set context before the first meter update, because the colours
 * are resolved through it. unbind() must come before the layout is replaced.
 */
package com.calsato.vew.parent.ui.login;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.transition.TransitionManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Stream;

import app.device.KeyboardUtils;
import com.calsato.vew.FieldErrorLabel;
import com.calsato.vew.R;
import com.calsato.vew.analytics.AnalyticsTracker;
import com.calsato.vew.analytics.EventBuilder;
import com.calsato.vew.shared.PopupHelper;

public class SignupScene implements Scene {
    ConstraintLayout mRootView;
    EditText mNameTextView;
    EditText mEmailTextView;
    EditText mPasswordTextView;
    EditText mConfirmPasswordTextView;
    ImageView mPasswordHelpView;
    View mPasswordWarning;
    /**
     * Strength bars in order. Bar i is coloured when i is below the current strength, so for
     * strength 3 bars 0 to 2 are coloured and the rest are grey.
     */
    View[] mPasswordIndicators;

    private Unbinder unbinder;
    private SignupNavigator navigator;
    private AnalyticsTracker analytics;
    private FieldErrorLabel validator;

    /**
     * Taken from the container on every bind(); the meter needs it for colour lookups, and it is
     * kept after unbind().
     */
    private Context context;

    SignupScene(SignupNavigator navigator, AnalyticsTracker analytics) {
        this.navigator = navigator;
        this.analytics = analytics;
    }

    private boolean isBound() {
        return unbinder != null;
    }

    @Override
    public void bind(ViewGroup container) {
        unbinder = ButterKnife.bind(this, container);

        KeyboardUtils.setOnDoneAction(mConfirmPasswordTextView, () -> signup(mConfirmPasswordTextView));
        validator = new FieldErrorLabel(mRootView);
        // Must come before the onPasswordChanged() call just below, which resolves colours through
        // this context. That first call makes the meter match any text already in the field.
        context = container.getContext();
        onPasswordChanged();
    }

    public void unbind() {
        if (isBound()) {
            unbinder.unbind();
        }

        unbinder = null;
        validator = null;
    }

    void goToLogin() {
        navigator.showLogin();
    }

    void onPasswordChanged() {
        String password = mPasswordTextView.getText().toString();
        updateStrengthIndicators(password.length());
    }

    void showPasswordHelp() {
        analytics.trackEvent("Click Password Info");
        PopupHelper.show(mPasswordHelpView, R.layout.popup_password_help);
    }

    void signup(View view) {
        submit(view.getContext());
    }

    /**
     * Maps the length to a strength. Length 0 hides the bars and the warning. Lengths 1–3 give 1,
     * 4–6 give 2, 7–9 give 3 and 10–11 give 4, all in red with the warning shown. Lengths of 12 or
     * more give 5 in green and hide the warning. For example, length 8 gives strength 3. The
     * threshold of 12 matches the minimum length submit() accepts.
     */
    private void updateStrengthIndicators(int length) {
        int strength = 0;
        int fill = 0;
        int color = 0;
        boolean redrawNeeded = false;

        if (length == 0) {
            redrawNeeded = setPasswordIndicatorsVisible(View.GONE);
        } else {
            redrawNeeded = setPasswordIndicatorsVisible(View.VISIBLE);

            if (length <= 3) {
                color = androidx.core.content.ContextCompat.getColor(context, R.color.error_red);
                fill = 1;
                strength = 1;
            } else if (length <= 6) {
                color = androidx.core.content.ContextCompat.getColor(context, R.color.error_red);
                fill = 1;
                strength = 2;
            } else if (length <= 9) {
                color = androidx.core.content.ContextCompat.getColor(context, R.color.error_red);
                fill = 1;
                strength = 3;
            } else if (length <= 11) {
                color = androidx.core.content.ContextCompat.getColor(context, R.color.error_red);
                fill = 1;
                strength = 4;
            } else {
                color = androidx.core.content.ContextCompat.getColor(context, R.color.success_green);
                strength = 5;
            }

            // fill is 1 only in the red branches, so the warning is visible for lengths 1 to 11.
            redrawNeeded |= fill == 1 ? applyVisibility(mPasswordWarning, View.VISIBLE) : applyVisibility(mPasswordWarning, View.GONE);

            for (int i = 0; i < mPasswordIndicators.length; i++) {
                if (i <= strength - 1) {
                    mPasswordIndicators[i].setBackgroundColor(color);
                } else {
                    mPasswordIndicators[i].setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.grey));
                }
            }
        }

        // A delayed transition starts only when the helpers report that the warning's visibility
        // changed, so that layout shift is animated.
        if (redrawNeeded) {
            TransitionManager.beginDelayedTransition(mRootView);
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure, each showing one message at
     * the offending field. The order is: blank name, name over 70 characters, blank email, email
     * failing the same pattern as the login form, blank password, password outside 12 to 96
     * characters, and finally a confirmation field that differs from the password.
     */
    private void submit(Context context) {
        validator.hide();

        String name = mNameTextView.getText().toString();
        String email = mEmailTextView.getText().toString();
        String password = mPasswordTextView.getText().toString();
        String confirmationCode = mConfirmPasswordTextView.getText().toString();

        if (TextUtils.isEmpty(name)) {
            validator.show(mNameTextView, context.getString(R.string.form_validation_name_blank));
            return;
        }

        if (name.length() > 70) {
            EventBuilder eventBuilder = analytics.startEvent("Encounter Error");
            eventBuilder.putString("Type", "Sign Up - Name Too Long");
            eventBuilder.send();
            validator.show(mNameTextView, context.getString(R.string.form_validation_name_too_long));
            return;
        }

        if (TextUtils.isEmpty(email)) {
            validator.show(mEmailTextView, context.getString(R.string.form_validation_email_blank_sign_up));
            return;
        }

        if (!email.matches("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")) {
            validator.show(mEmailTextView, context.getString(R.string.form_validation_email_invalid));
            return;
        }

        if (TextUtils.isEmpty(password)) {
            validator.show(mPasswordTextView, context.getString(R.string.form_validation_password_blank));
            return;
        }

        // An 11-character password fails here and a 12-character one passes. The name-length,
        // password-length and mismatch failures each send an analytics event before the message.
        if (password.length() < 12 ||
                password.length() > 96) {
            EventBuilder eventBuilder = analytics.startEvent("Encounter Error");
            eventBuilder.putString("Type", "Sign Up - PW Reqs Failed");
            eventBuilder.send();

            validator.show(mPasswordTextView, context.getString(R.string.form_validation_password_short_or_long));
            return;
        }

        // The confirmation field must equal the password exactly, case included; only the password
        // is passed on to signUp().
        if (!password.equals(confirmationCode)) {
            EventBuilder eventBuilder = analytics.startEvent("Encounter Error");
            eventBuilder.putString("Type", "Sign Up - PW Mismatch");
            eventBuilder.send();

            validator.show(mConfirmPasswordTextView, context.getString(R.string.form_validation_confirm_invalid));
            return;
        }

        navigator.signUp(name, email, password);
    }

    /**
     * Applies the visibility to every bar and to the warning, but reports only whether the warning
     * changed. Changes to the bars alone never trigger the transition.
     */
    private boolean setPasswordIndicatorsVisible(int visibility) {
        boolean redrawNeeded = false;

        Stream.of(mPasswordIndicators)
                .forEach((item) -> {
                    item.setVisibility(visibility);
                });

        redrawNeeded |= applyVisibility(mPasswordWarning, visibility);
        return redrawNeeded;
    }

    /**
     * Reports whether the value differed before setting it; the set runs even when the value is
     * unchanged.
     */
    private boolean applyVisibility(View view, int value) {
        boolean visibilityChanged = view.getVisibility() != value;
        view.setVisibility(value);
        return visibilityChanged;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_signup;
    }

    interface SignupNavigator {
        void showLogin();
        void signUp(String name, String email, String password);
    }
}
