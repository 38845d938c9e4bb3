/*
 * Drives the settings screen: most click handlers log an analytics event and then go to a
 * navigation destination, open a page in an in-app web view, start the licenses activity, compose
 * a support email or ask the user to confirm logout. onCreate builds the AccountViewModel. After
 * the view fields are bound, onCreateView shows the version, starts observing the account and
 * wires the upgrade link. Each account update decides whether the account row and the upgrade
 * section are visible. The factory, repository, preferences, logout manager and all view fields
 * are assigned from outside this class, so they must be set before the methods that read them run.
 */
package com.calsato.vew.parent.ui.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;

import com.calsato.vew.R;
import com.calsato.vew.base.BaseFragment;
import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.repository.DeviceMetadataRepository;
import com.calsato.vew.di.factory.ViewModelFactory;
import com.calsato.vew.persistence.room.entities.Account;
import com.calsato.vew.persistence.room.entities.UserProfile;
import com.calsato.vew.shared.LogoutManager;
import com.calsato.vew.util.DialogLauncher;
import com.calsato.vew.util.OrdinalUtils;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

public class SettingsFragment extends BaseFragment {

    /**
     * Created in onCreate. The fragment lifecycle runs onCreate before onCreateView, so
     * observeAccount can rely on this field.
     */
    private AccountViewModel accountViewModel;

    /**
     * Read in onCreate to build the view model. This class never assigns it.
     */
    ViewModelFactory viewModelFactory;

    /**
     * Used only by contactUs, on a worker thread, to look up the profile for the stored device id.
     */
    DeviceMetadataRepository repository;

    PreferencesStore prefsStore;

    /**
     * The view fields below are filled by SettingsFragment_ViewBinding and set back to null by its
     * unbind. Any use while unbound dereferences null.
     */
    Toolbar mToolbar;
    TextView mVersionTextView;
    TextView mVewSubheadingTextView;
    TextView mUpgradeTextView;
    FrameLayout mVewSectionFooterFrameLayout;
    TextView mAccountTextView;

    /**
     * The FAQ and the three legal pages all use this one navigation action. They differ only in
     * the title and URL handed to UndecoratedWebViewFragment.newInstance.
     */
    private void openWebPage(String title, String url) {
        navigateTo(R.id.action_settings_to_undecorated_web_view,
                UndecoratedWebViewFragment.newInstance(title, url), null);
    }

    void navigateToAccount() {
        analytics.trackEvent("Click Account");
        navigateTo(R.id.action_settingsFragment_to_account, (Bundle) null,
                (androidx.navigation.fragment.FragmentNavigator.Extras) null);
    }

    void changeEmail() {
        analytics.trackEvent("Click Change Email");
        navigateTo(R.id.action_settings_to_change_email, (Bundle) null,
                (androidx.navigation.fragment.FragmentNavigator.Extras) null);
    }

    void changePassword() {
        analytics.trackEvent("Click Change Password");
        navigateTo(R.id.action_settings_to_change_password, (Bundle) null,
                (androidx.navigation.fragment.FragmentNavigator.Extras) null);
    }

    void manageDevices() {
        navigateTo(R.id.action_settings_to_manage_devices, (Bundle) null,
                (androidx.navigation.fragment.FragmentNavigator.Extras) null);
    }

    void contactUs() {
        analytics.trackEvent("Click Contact Us");
        // The profile lookup runs on a new worker thread. Only the intent launch is posted back to
        // the UI thread. The strings come from the context held at the click, so a fragment that
        // has left the screen by the time the lookup returns is not asked for them.
        final Context context = requireContext();
        new Thread(() -> {
            UserProfile userProfile = repository.findByName(prefsStore.getDeviceId());
            // A device with no stored profile gets no email at all. The click ends here and
            // nothing is shown.
            if (userProfile == null) {
                return;
            }
            // The format arguments fill the body with the profile's display address, then the OS
            // release, then the fixed app version string.
            String emailBody = context.getString(R.string.settings_contact_us_email_body,
                    userProfile.getDisplayAddress(), Build.VERSION.RELEASE, "1.3.0");

            Intent intent = new Intent(android.content.Intent.ACTION_SENDTO)
                    .setData(Uri.parse(context.getString(R.string.settings_vew_support_mailto)))
                    .putExtra(Intent.EXTRA_TEXT, emailBody);
            // getActivity is read on the worker thread after the lookup. If the fragment was
            // detached in the meantime it returns null and the intent is dropped.
            Activity activity = getActivity();
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(() -> activity.startActivity(intent));
            }
        }).start();
    }

    void viewFaq() {
        analytics.trackEvent("Click FAQ");
        openWebPage(getString(R.string.settings_support_faq), getString(R.string.vew_faq_url));
    }

    void viewEULA() {
        analytics.trackEvent("View EULA");
        openWebPage(getString(R.string.legal_eula), getString(R.string.vew_eula_url));
    }

    void viewTermsOfService() {
        analytics.trackEvent("View TOU");
        openWebPage(getString(R.string.legal_terms_of_use), getString(R.string.vew_tou_url));
    }

    void viewPrivacyPolicy() {
        analytics.trackEvent("View Privacy Policy");
        openWebPage(getString(R.string.legal_privacy_policy), getString(R.string.vew_pp_url));
    }

    void viewLicenses() {
        analytics.trackEvent("View Licenses");
        // The title is set on the licenses activity class, so this call has to come before
        // startActivity for the title to apply.
        OssLicensesMenuActivity.setActivityTitle(getString(R.string.parent_access_licences_title));
        startActivity(new Intent(requireContext(), OssLicensesMenuActivity.class));
    }

    void attemptLogout() {
        analytics.trackEvent("Click Logout");
        // This click only sends the "Click Logout" event. Logout itself waits for the confirmation
        // dialog.
        confirmLogout();
    }

    /**
     * Read only by performLogout, after the user confirms. Never assigned here.
     */
    LogoutManager logoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to this fragment through ViewModelProviders.of(this, ...), so the same instance
        // is returned across configuration changes.
        this.accountViewModel = ViewModelProviders.of(this, viewModelFactory).get(AccountViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // The steps below dereference mToolbar, mVersionTextView and the other view fields, which
        // this class never assigns itself. These fields must already hold the inflated views
        // before those calls run.
        bindViews(view);

        // The hosting activity must be an AppCompatActivity, or this cast throws
        // ClassCastException.
        setUpToolbar((AppCompatActivity) requireActivity(), mToolbar);
        showVersion();
        observeAccount();
        // The upgrade link is wired here, not in the binding class. It stays hidden unless
        // observeAccount shows the account sections.
        mUpgradeTextView.setOnClickListener(
                v -> {
                    analytics.trackEvent("Click Upgrade Subscription");
                    navigateTo(R.id.action_settingsFragment_to_subscription, (Bundle) null,
                            (androidx.navigation.fragment.FragmentNavigator.Extras) null);
                }
        );
        return view;
    }

    private void performLogout() {
        logoutManager.logout(requireContext());
    }

    private void confirmLogout() {
        // Logout runs only from the dialog's action. Cancelling performs no logout and sends no
        // "Logout" event.
        DialogLauncher.showDefaultCancelDialog(getActivity(), (dialog) -> {
            dialog.setMessage(getString(R.string.settings_popup_logout_confirmation_message));
            dialog.setAction(getString(R.string.settings_popup_logout_confirmation_button), () -> {
                this.analytics.trackEvent("Logout");
                this.performLogout();
            });
        });
    }

    private void observeAccount() {
        this.accountViewModel.refresh();
        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed.
        // A recreated view registers a fresh observer instead of stacking duplicates.
        this.accountViewModel.getSubscription().observe(getViewLifecycleOwner(), account -> {
            // A null account passes null for both name and token into the parsers below, and their
            // results then decide visibility.
            String name = account != null ? account.getName() : null;
            String provider = account != null ? account.getToken() : null;

            int orderingIndex = OrdinalUtils.parseOrdinal(name);

            // Only a positive ordinal shows the account row. An ordinal of 0 or below hides it.
            if (orderingIndex > 0) {
                this.mAccountTextView.setVisibility(View.VISIBLE);
            } else {
                this.mAccountTextView.setVisibility(View.GONE);
            }

            Account.Provider accountProvider = Account.Provider.fromString(provider);
            // Examples: ordinal 0 shows the sections whatever the provider. Ordinal 2 with GOOGLE
            // shows them. Ordinal 2 with another provider, or ordinal 3 with GOOGLE, hides them. A
            // negative ordinal with GOOGLE also counts as a Google plan.
            boolean isFreePlan = orderingIndex == 0;
            // Google plans below tier 3 also get the upgrade section
            boolean isGooglePlan = orderingIndex < 3 && accountProvider == Account.Provider.GOOGLE;

            if (isFreePlan || isGooglePlan) {
                this.showAccountSections();
            } else {
                this.hideAccountSections();
            }
        });
    }

    /**
     * The subheading, upgrade link and footer change together, so the section appears or
     * disappears as one block.
     */
    private void showAccountSections() {
        this.mVewSubheadingTextView.setVisibility(View.VISIBLE);
        this.mUpgradeTextView.setVisibility(View.VISIBLE);
        this.mVewSectionFooterFrameLayout.setVisibility(View.VISIBLE);
    }

    private void hideAccountSections() {
        this.mVewSubheadingTextView.setVisibility(View.GONE);
        this.mUpgradeTextView.setVisibility(View.GONE);
        this.mVewSectionFooterFrameLayout.setVisibility(View.GONE);
    }

    private void showVersion() {
        // Formats the fixed version string into the localized label.
        String version = getString(R.string.settings_version, "1.3.0");
        this.mVersionTextView.setText(version);
    }
}
