/*
 * Shows a parent the pair code for one child, counts down its remaining time and offers refresh
 * controls once it lapses. The child id comes from the fragment arguments, and the code and status
 * summary come from PairCodeViewModel as LiveData. A one-second tick from the view model
 * re-renders the latest code, so the countdown moves without new requests. While resumed, a local
 * broadcast receiver waits for a pairing event with the same code and then opens the family
 * dashboard. After each successful request the device limit is checked, and a dialog offers an
 * upgrade when the limit is reached.
 */
package com.calsato.vew.parent.ui.paircode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.calsato.vew.R;
import com.calsato.vew.analytics.CrashLogger;
import com.calsato.vew.base.BaseFragment;
import com.calsato.vew.account.update.AccountUpdateJob;
import com.calsato.vew.ui.history.WebPagerAdapter;
import com.calsato.vew.util.DialogLauncher;
import com.google.android.material.tabs.TabLayout;
import com.ralbefen.network.remote.payload.PairCodeResponse;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.joda.time.Duration;

public class MakePairCodeFragment extends BaseFragment {
    /**
     * Bundle key shared by createArguments, which writes the child id, and readChildIdArgument,
     * which reads it back in onCreate.
     */
    private static final String ARG_CHILD_ID = "child_id";

    Toolbar mToolbar;
    ViewPager mViewPager;
    TabLayout mTabLayout;

    TextView mSubtitleView;
    TextView mTimeRemainingView;
    TextView mPairCodeView;
    TextView mRefreshTextView;
    ImageView mRefreshImageView;

    PairCodeViewModel viewModel;

    private LiveData<PairCodeResponse> pairCodeLiveData;
    private BroadcastReceiver childIdReceiver;
    private String childId;
    /**
     * Countdown threshold: showPairCode shows the time-remaining text only when the code has at
     * most two minutes (120,000 ms) left.
     */
    private final long pairCodeLifetimeMs = TimeUnit.MINUTES.toMillis(2);


    public static Bundle createArguments(String childId) {
        Bundle arguments = new Bundle();
        arguments.putString(ARG_CHILD_ID, childId);
        return arguments;
    }

    @Override
    public void onResume() {
        // Starts the tick and the pairing receiver, and onPause stops both. Keep the two overrides
        // symmetric so neither the timer nor the receiver outlives the screen.
        super.onResume();
        viewModel.startRefreshTimer();
        registerChildIdReceiver();
    }

    @Override
    public void onPause() {
        super.onPause();
        viewModel.stopRefreshTimer();
        unregisterChildIdReceiver();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, which passes childId to observeStatus and to refreshPairCode.
        readChildIdArgument();
        viewModel = createViewModel(PairCodeViewModel.class);
    }

    /**
     * Both refresh controls log the same event and start a new request; the text and image
     * handlers differ only in which view was tapped.
     */
    void onClickRefreshImage() {
        analytics.trackEvent("Click Refresh Code");
        refreshPairCode();
    }

    void onClickRefreshText() {
        analytics.trackEvent("Click Refresh Code");
        refreshPairCode();
    }

    @Override
    protected void onEnterAnimationEnd() {
        super.onEnterAnimationEnd();

        Resources resources = requireContext().getResources();
        String[] operatingSystems = resources.getStringArray(R.array.operating_systems);
        String[] instructionUrls = resources.getStringArray(R.array.pairing_instruction_urls);

        // The listener gets the same operatingSystems array as the adapter, so the page index it
        // receives maps to the name logged for that page.
        mViewPager.setAdapter(new WebPagerAdapter(operatingSystems, instructionUrls));
        mViewPager.addOnPageChangeListener(new InstructionsPageChangeListener(this, operatingSystems));
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_make_pair_code, container, false);
        bindViews(view);

        ViewGroup layer = (ViewGroup) view;
        addProgressOverlay(layer);
        setUpToolbar((AppCompatActivity) requireActivity(), mToolbar);

        // The child's status summary is put into the subtitle string and uppercased, and it
        // updates whenever the user record changes.
        viewModel.observeStatus(childId).observe(getViewLifecycleOwner(), summary -> {
            String subTitle = getString(R.string.make_pair_code_subtitle, summary).toUpperCase();
            mSubtitleView.setText(subTitle);
        });

        // Kept in a field so the refresh tick and onChildPaired can read the latest pair code
        // without waiting for a new emission.
        pairCodeLiveData = viewModel.getPairCode();
        pairCodeLiveData.observe(getViewLifecycleOwner(), pairCodeResponse -> updatePairCode(pairCodeResponse));
        // Each one-second tick re-renders the stored response, which lowers the countdown and
        // switches to the refresh controls as the code nears expiry, with no network call.
        viewModel.getRefreshSignal().observe(getViewLifecycleOwner(), tick -> updatePairCode(pairCodeLiveData.getValue()));
        // The request flag lives in the view model, so a recreated view on the same view model
        // reuses the code already fetched instead of requesting again.
        if (!viewModel.hasRequestedPairCode()) refreshPairCode();
        return view;
    }

    /**
     * A null response, as before any request has succeeded, shows the refresh controls instead of
     * a code.
     */
    private void updatePairCode(PairCodeResponse response) {
        if (response == null) {
            showRefreshControls();
            return;
        }

        String pairCode = response.getPairCode();
        long pairCodeExpiry = response.getPairCodeExpiry();

        // Treats the code as expired one second early: with an expiry of 10,000 ms and a clock of
        // 9,500 ms, 9,500 > 9,000, so the refresh controls replace the code.
        if (System.currentTimeMillis() > pairCodeExpiry - TimeUnit.SECONDS.toMillis(1)) {
            showRefreshControls();
        } else {
            showPairCode(pairCode, pairCodeExpiry);
        }
    }

    private void showPairCode(String pairCode, long pairCodeExpiry) {
        mRefreshTextView.setVisibility(View.INVISIBLE);
        mRefreshImageView.setVisibility(View.INVISIBLE);
        mPairCodeView.setVisibility(View.VISIBLE);

        // With 150,000 ms left the code shows but the countdown stays hidden, because 150,000
        // exceeds 120,000; at 90,000 ms it appears. The text is set either way.
        long remainingTime = pairCodeExpiry - System.currentTimeMillis();

        if (remainingTime <= pairCodeLifetimeMs) {
            mTimeRemainingView.setVisibility(View.VISIBLE);
        } else {
            mTimeRemainingView.setVisibility(View.INVISIBLE);
        }

        String info = getString(R.string.make_pair_code_time_remaining, formatRemainingTime(remainingTime));
        mPairCodeView.setText(pairCode.toUpperCase());
        mTimeRemainingView.setText(info);
    }

    /**
     * Splits milliseconds into whole minutes and leftover whole seconds, truncating: 95,000 ms
     * gives 1 minute, leaves 35,000 ms, and formats as 1:35.
     */
    private String formatRemainingTime(long remainingTime) {
        Duration duration = Duration.millis(remainingTime);
        long minutes = duration.getStandardMinutes();
        long seconds = duration.minus(TimeUnit.MINUTES.toMillis(minutes)).getStandardSeconds();
        return String.format(Locale.getDefault(), "%d:%02d", minutes, seconds);
    }

    private void showRefreshControls() {
        mRefreshTextView.setVisibility(View.VISIBLE);
        mRefreshImageView.setVisibility(View.VISIBLE);
        mPairCodeView.setVisibility(View.INVISIBLE);
        mTimeRemainingView.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the progress overlay until the request's status arrives. The view model separately
     * stores the response when the status is 0, so the pair-code observer renders it.
     */
    private void refreshPairCode() {
        showLoading();
        viewModel.requestPairCode(childId).observe(getViewLifecycleOwner(), pair -> {
            int status = pair.first;
            hideLoading();
            switch (status) {
                // 0: a pair code was issued
                case 0:
                    // The device limit is checked only after a code was issued.
                    observeDeviceLimit();
                    break;

                case 2:
                    showNoNetworkError();
                    break;

                case 3:
                    showServerError();
                    break;

                default:
                    showUnknownError();
                    break;
            }
        });
    }

    /**
     * Shows the limit dialog only when the background check returns true; a false result does
     * nothing.
     */
    private void observeDeviceLimit() {
        viewModel.getDeviceLimitReached().observe(getViewLifecycleOwner(), limitReached -> {
            if (limitReached) {
                showDeviceLimitError();
            }
        });
    }

    /**
     * The upgrade action dismisses the dialog before navigating to the subscription screen; OK
     * simply cancels.
     */
    private void showDeviceLimitError() {
        analytics.trackEvent("Encounter Device Limit Error - Parent");
        DialogLauncher.showDefaultCancelDialog(getActivity(), builder -> {
            builder.setMessage(getString(R.string.make_pair_code_error_sku_limit));

            builder.setAction(getString(R.string.make_pair_code_error_sku_limit_button_upgrade), () -> {
                builder.dismiss();
                navigateToSubscription();
            });

            builder.setCancelText(getString(R.string.popup_button_ok));
        });
    }

    /**
     * Missing arguments are logged as an exception and leave childId null rather than failing
     * onCreate.
     */
    private void readChildIdArgument() {
        Bundle arguments = getArguments();

        if (arguments == null) {
            CrashLogger.logException(new IllegalArgumentException("child_id not set for make pair code screen"));
            return;
        }

        childId = arguments.getString(ARG_CHILD_ID);
    }

    private void navigateToSubscription() {
        navigateTo(R.id.action_makePairCode_to_subscription, null, null);
    }

    private void navigateToFamilyDashboard() {
        navigateTo(R.id.action_makePairCode_to_familyDashboard, null, null);
    }

    private void registerChildIdReceiver() {
        // The null check makes repeated registration a no-op, so only one receiver listens for the
        // pairing broadcast.
        if (childIdReceiver == null) {
            childIdReceiver = new ChildIdReceiver();
            LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
                    childIdReceiver,
                    new IntentFilter(AccountUpdateJob.ACTION_DEVICE_PAIR));
        }
    }

    private void unregisterChildIdReceiver() {
        if (childIdReceiver != null) {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(childIdReceiver);
            // Clearing the field lets the next onResume register a fresh receiver.
            childIdReceiver = null;
        }
    }

    /**
     * Navigates only when the broadcast code equals the code currently held; with no code loaded,
     * the broadcast is ignored.
     */
    private void onChildPaired(String activationCode) {
        PairCodeResponse response = pairCodeLiveData.getValue();
        if (response == null) return;

        // Compares against the raw code from the response, not the uppercased text on screen, and
        // equals is case-sensitive.
        if (activationCode.equals(response.getPairCode())) {
            navigateToFamilyDashboard();
        }
    }

    class ChildIdReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without extras, or without the pair-code extra, are dropped before
            // onChildPaired.
            if (intent == null || intent.getExtras() == null) return;

            String activationCode = intent.getStringExtra(AccountUpdateJob.EXTRA_PAIR_CODE);
            if (activationCode == null) return;

            onChildPaired(activationCode);
        }
    }
}
