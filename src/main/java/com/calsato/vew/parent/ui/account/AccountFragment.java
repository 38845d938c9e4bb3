/*
 * Shows the account screen: the subscription tier, a formatted date, and buttons for managing the
 * subscription or updating payment. onCreate obtains AccountViewModel. onCreateView then binds the
 * views, installs the toolbar and observes two LiveData streams, device records and subscription
 * accounts. Each observer stores its array in a field and calls updateSubscriptionDetails, which
 * fills the views only once both fields are set. The subscription observer keeps the
 * highest-ordinal paid account and navigates back when there is none. The manage button then
 * dispatches on that account's provider string to in-app navigation, an App Store dialog or an
 * informational dialog.
 */
package com.calsato.vew.parent.ui.account;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindView;

import com.calsato.vew.R;
import com.calsato.vew.analytics.EventBuilder;
import com.calsato.vew.base.BaseFragment;
import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.di.factory.ViewModelFactory;
import com.calsato.vew.persistence.room.VewDatabase;
import com.calsato.vew.persistence.room.entities.Account;
import com.calsato.vew.persistence.room.entities.SettingsRecord;
import com.calsato.vew.util.DialogLauncher;
import com.calsato.vew.util.OrdinalUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.inject.Inject;

/**
 * Display user's subscription details.
 */
public class AccountFragment extends BaseFragment {

    // View binding
    @BindView(R.id.tb_toolbar)
    Toolbar mToolbar;
    /**
     * These view fields are package-private so that AccountFragment_ViewBinding, in the same
     * package, can assign and clear them.
     */
    @BindView(R.id.tv_tier_value)
    TextView mTierValue;
    @BindView(R.id.tv_renewal_date_value)
    TextView mRenewalDateValue;
    @BindView(R.id.tv_manage_subscription)
    TextView mManageSubscription;
    @BindView(R.id.tv_update_payment)
    TextView mUpdatePayment;

    @Inject
    ViewModelFactory viewModelFactory;
    /**
     * ViewModelProviders scopes the model to this fragment, so every view created by onCreateView
     * observes the same cached LiveData streams.
     */
    private AccountViewModel viewModel;

    @Inject
    PreferencesStore preferences;

    @Inject
    VewDatabase database;

    // Data

    private Account subscription;
    /**
     * Holds the latest device records; updateSubscriptionDetails returns without touching any view
     * until both this field and subscription are non-null.
     */
    private SettingsRecord[] devices;

    //**********************************************************************************
    // Navigation

    private void navigateToSubscription() {
        // The click is recorded before navigating. The null bundle and extras mean the destination
        // gets no arguments and no shared-element extras.
        analytics.trackEvent("Click Manage Subscription");
        navigateTo(R.id.action_account_to_subscription, (Bundle) null, (androidx.navigation.fragment.FragmentNavigator.Extras) null);
    }

    //**********************************************************************************
    // Observations

    private synchronized void updateSubscriptionDetails() {
        // Either observer may arrive first. The first call finds one field still null and does
        // nothing, and the second fills the views; later updates from either stream redraw them.
        if (subscription != null && devices != null) {
            // Show subscription renewal date
            // Reformat the dates
            DateFormat outFmt = new SimpleDateFormat(getString(R.string.account_date_format));
            // The value from getUserId() is read as milliseconds since the epoch and shown in the
            // device's default time zone, using the pattern from the string resource and the
            // default locale.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(subscription.getUserId());
            mRenewalDateValue.setText(outFmt.format(calendar.getTime()));

            // Show the subscription tier
            for (SettingsRecord r : devices) {
                // Match the SKU code to the display title
                if (r.getTitle().equals(subscription.getName())) {
                    // Only the first record whose title equals the subscription name is used,
                    // because of the break below. With no match, the tier text and the payment
                    // listener are left as they were.
                    int tierDeviceCount = r.getMaxValue();
                    // getQuantityString picks the plural form for the count and also fills the
                    // count into it; in English, for example, 3 selects the "other" form with 3
                    // inserted.
                    mTierValue.setText(getResources().getQuantityString(R.plurals.device, tierDeviceCount, tierDeviceCount));

                    // The listener is replaced on every update. It reads the subscription field
                    // only when clicked, so it always uses the current subscription rather than
                    // the one present when it was set.
                    mUpdatePayment.setOnClickListener(v -> {
                        analytics.trackEvent("Click Update Payment");
                        // The subscription name is the only argument given to the URL template
                        // from resources.
                        String url = String.format(getString(R.string.account_google_play_subscription_management_url),
                                subscription.getName());
                        startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)));
                    });
                    break;
                }
            }
        }
    }

    /**
     * Starts a repository sync, then registers both observers against the view lifecycle owner, so
     * they stop when the view is destroyed and the next view registers fresh ones.
     */
    private void observeViewModel() {
        // Refresh data

        viewModel.refresh();

        // Initialize device tier value
        LiveData<SettingsRecord[]> deviceData = this.viewModel.getDevices();
        // Stores the stream's current value, which may be null, and then attempts a redraw.
        deviceData.observe(getViewLifecycleOwner(), infoArray -> {
            devices = deviceData.getValue();
            updateSubscriptionDetails();
        });

        // Initialize subscription renewalDate value
        LiveData<Account[]> subscriptionData = this.viewModel.getSubscriptions();
        subscriptionData.observe(getViewLifecycleOwner(), accounts -> {
            // When no paid account is found (an empty array, or only free accounts), the screen
            // navigates back and the previous subscription field is left unchanged.
            Account latestSub = this.selectLatestSubscription(accounts);
            if (latestSub == null) {
                this.navigateBack();
            } else {
                subscription = latestSub;
                updateSubscriptionDetails();
            }
        });
    }

    //**********************************************************************************
    // Subscription Flow

    private void showNonGoogleSubscriptionDialog(String message) {
        DialogLauncher.showOkDialog(getActivity(), builder -> builder.setMessage(message));
    }

    private void showAppleSubscriptionDialog() {
        // A cancel dialog with an extra action: the action opens the App Store URL from resources
        // through an ACTION_VIEW intent, then dismisses the dialog.
        DialogLauncher.showDefaultCancelDialog(getActivity(), builder -> {
            builder.setMessage(getString(R.string.account_subscription_managed_through_apple) + "\n\n"
                    + getString(R.string.account_please_visit_apple_app_store));
            builder.setAction(getString(R.string.account_subscription_managed_through_apple_action), () -> {
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(getString(R.string.account_apple_app_store_url))));
                builder.dismiss();
            });
        });
    }

    // Check if the SKU is the free tier
    private boolean isFreeSku(String skuCode) {
        // The code must be non-null. The match is exact and case-sensitive, so "Free" is not
        // treated as free.
        return skuCode.equals("free");
    }

    // Pick the non-free subscription with the highest plan ordinal
    private Account selectLatestSubscription(Account[] subscriptions) {
        // Starts at -1, so any parsed ordinal of 0 or more wins over it. Ties keep the earlier
        // account because the test is strictly greater: ordinals 2, 5, 5 select the first account
        // with 5. An ordinal of -1 or below is never chosen.
        int mostRecentPlan = -1;
        Account mostRecentSubscription = null;
        for (Account sub : subscriptions) {
            if (!this.isFreeSku(sub.getName())) {
                int currentPlan = OrdinalUtils.parseOrdinal(sub.getName());
                if (currentPlan > mostRecentPlan) {
                    mostRecentSubscription = sub;
                    mostRecentPlan = currentPlan;
                }
            }
        }

        return mostRecentSubscription;
    }

    private void handleSubscriptionType(String providerText) {
        // Dispatches on the provider parsed from the given text. A provider that matches none of
        // these cases does nothing.
        switch (Account.Provider.fromString(providerText)) {
            case APPLE:
                // Analytics measurement for an Apple subscription
                EventBuilder eb = analytics.startEvent("Encounter Error");
                eb.putString("Type", "Sub - App Store - GPS");
                eb.send();
                // Open a dialog to let them visit the App Store
                this.showAppleSubscriptionDialog();
                break;
            case GOOGLE:
                // Manage the subscription in the app
                this.navigateToSubscription();
                break;
            case STRIPE:
                // Analytics measurement for a non-Google subscription
                eb = analytics.startEvent("Encounter Error");
                eb.putString("Type", "Sub - Stripe - GPS");
                eb.send();
                // Open a dialog to let them know that this was not a Google purchase
                String message = getString(R.string.account_subscription_not_managed_through_google) + "\n\n"
                        + getString(R.string.account_please_return_to_original_purchase_platform);
                this.showNonGoogleSubscriptionDialog(message);
                break;
            case INTERNAL:
                // this.subscription is non-null here because the only caller checks it first.
                // Internal accounts are logged and then handled like Google ones.
                Log.i("dialogIfNonGoogleSku", "Displayed Account page with internal SKU: " + this.subscription.getName());
                navigateToSubscription();
                break;
        }
    }

    //**********************************************************************************
    // Lifecycle

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_account, container, false);
        this.bindViews(view);

        // Scaffolding
        setupToolbar((AppCompatActivity) this.requireActivity());

        // viewModel is assigned only in onCreate(Bundle), which must already have run, or this throws.
        observeViewModel();

        // Setup Click Listeners
        mManageSubscription.setOnClickListener(v -> {
            // Clicks made before a paid account has arrived are ignored. The provider text passed
            // on is the account's getToken() value.
            if (subscription != null) {
                handleSubscriptionType(subscription.getToken());
            }
        });
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injected factory builds the model, since AccountViewModel's constructor takes a
        // repository. Getting it here, before any view exists, lets each onCreateView reuse it.
        this.viewModel = ViewModelProviders.of(this, this.viewModelFactory).get(AccountViewModel.class);
    }

    //**********************************************************************************
    // Scaffolding

    private void setupToolbar(AppCompatActivity activity) {
        // Declares an options menu, makes the bound toolbar the activity's action bar and hides
        // its title.
        setHasOptionsMenu(true);
        activity.setSupportActionBar(mToolbar);

        // getSupportActionBar is non-null here because the previous line has just installed the
        // toolbar.
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Configure click listeners
        mToolbar.setNavigationOnClickListener(v -> {
            // The toolbar's navigation icon goes up through the navigation graph rather than
            // finishing the activity.
            NavHostFragment.findNavController(this).navigateUp();
        });
    }
}
