/*
 * Connects an inflated settings layout to a SettingsFragment. The constructor looks up each
 * required view by id, stores six of them into the fragment's view fields and attaches a click
 * listener object to eleven, handing each listener this binding and the fragment. The clickable
 * views are also kept in private fields so that unbind can detach their listeners later. unbind
 * may run only once: it clears the fragment's fields and the listeners, and a second call is
 * refused.
 */
package com.calsato.vew.parent.ui.account;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsato.vew.R;

public class SettingsFragment_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    private SettingsFragment target;

    /**
     * These clickable views are held only so unbind can remove their listeners. Apart from the
     * account row, the fragment receives no reference to them.
     */
    private View accountView;

    private View changeEmailView;

    private View changePasswordView;

    private View manageDevicesView;

    private View contactUsView;

    private View faqView;

    private View eulaView;

    private View termsOfServiceView;

    private View privacyPolicyView;

    private View licensesView;

    private View logoutView;

    public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
        this.target = target;

        // Each lookup throws, with the quoted description in its message, if source lacks the id
        // or the view is not of the requested class. A layout missing any of these views therefore
        // fails at bind time, not at first use.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mVersionTextView = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mVersionTextView'", TextView.class);
        target.mVewSubheadingTextView = Utils.findRequiredViewAsType(source, R.id.tv_vew_subheading, "field 'mVewSubheadingTextView'", TextView.class);
        target.mUpgradeTextView = Utils.findRequiredViewAsType(source, R.id.tv_upgrade, "field 'mUpgradeTextView'", TextView.class);
        target.mVewSectionFooterFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_vew_section_footer, "field 'mVewSectionFooterFrameLayout'", FrameLayout.class);

        View view;
        // The account row is both a field and a click target. It is found once, cast separately
        // into the fragment's field, then reused for the listener.
        view = Utils.findRequiredView(source, R.id.tv_account, "field 'mAccountTextView' and method 'navigateToAccount'");
        target.mAccountTextView = Utils.castView(view, R.id.tv_account, "field 'mAccountTextView'", TextView.class);
        accountView = view;
        // Each listener gets both this binding and the fragment. What it calls on them is decided
        // in the listener class.
        view.setOnClickListener(new NavigateToAccountClickListener(this, target));

        // The remaining views are click targets only, so their descriptions name just the method.
        view = Utils.findRequiredView(source, R.id.tv_change_email, "method 'changeEmail'");
        changeEmailView = view;
        view.setOnClickListener(new ChangeEmailClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.tv_change_password, "method 'changePassword'");
        changePasswordView = view;
        view.setOnClickListener(new ChangePasswordClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.tv_manage_devices, "method 'manageDevices'");
        manageDevicesView = view;
        view.setOnClickListener(new ManageDevicesClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.tv_contact_us, "method 'contactUs'");
        contactUsView = view;
        view.setOnClickListener(new ContactUsClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.tv_faq, "method 'viewFaq'");
        faqView = view;
        view.setOnClickListener(new ViewFaqClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.tv_eula, "method 'viewEULA'");
        eulaView = view;
        view.setOnClickListener(new ViewEulaClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.tv_tos, "method 'viewTermsOfService'");
        termsOfServiceView = view;
        view.setOnClickListener(new ViewTermsOfServiceClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.tv_pp, "method 'viewPrivacyPolicy'");
        privacyPolicyView = view;
        view.setOnClickListener(new ViewPrivacyPolicyClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.tv_licenses, "method 'viewLicenses'");
        licensesView = view;
        view.setOnClickListener(new ViewLicensesClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.tv_logout, "method 'attemptLogout'");
        logoutView = view;
        view.setOnClickListener(new AttemptLogoutClickListener(this, target));
    }

    @Override
    public void unbind() {
        SettingsFragment target = this.target;
        if (target == null) {
            // A second unbind throws here, because the first one already cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target first means that if a later step throws, a retry still hits the guard
        // above.
        this.target = null;

        // After these resets the fragment's view fields are null, so fragment code that touches
        // them later dereferences null.
        target.mToolbar = null;
        target.mVersionTextView = null;
        target.mVewSubheadingTextView = null;
        target.mUpgradeTextView = null;
        target.mVewSectionFooterFrameLayout = null;
        target.mAccountTextView = null;

        // Detaching each listener drops the view's reference to a listener object that was built
        // with the fragment. The stored view is then nulled as well.
        accountView.setOnClickListener(null);
        accountView = null;

        changeEmailView.setOnClickListener(null);
        changeEmailView = null;

        changePasswordView.setOnClickListener(null);
        changePasswordView = null;

        manageDevicesView.setOnClickListener(null);
        manageDevicesView = null;

        contactUsView.setOnClickListener(null);
        contactUsView = null;

        faqView.setOnClickListener(null);
        faqView = null;

        eulaView.setOnClickListener(null);
        eulaView = null;

        termsOfServiceView.setOnClickListener(null);
        termsOfServiceView = null;

        privacyPolicyView.setOnClickListener(null);
        privacyPolicyView = null;

        licensesView.setOnClickListener(null);
        licensesView = null;

        logoutView.setOnClickListener(null);
        logoutView = null;
    }
}
