package com.calsato.vew.parent.ui.account;

import android.animation.LayoutTransition;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.NavHostFragment;

import com.calsato.vew.R;
import com.calsato.vew.analytics.EventBuilder;
import com.calsato.vew.base.BaseFragment;
import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.di.factory.ViewModelFactory;
import com.calsato.vew.persistence.room.VewDatabase;
import com.calsato.vew.persistence.room.entities.Account;
import com.calsato.vew.persistence.room.entities.SettingsRecord;
import com.calsato.vew.usecases.PurchaseUseCase;
import com.calsato.vew.util.DialogLauncher;

import java.util.HashMap;
import java.util.Map;

/**
 * Plan picker with four tiers, indexed 0 free, 1 basic, 2 plus, 3 premium. The tier index, the
 * tierViews row and the SKU ordinal must all agree.
 */
public class SubscriptionFragment extends BaseFragment {

    private AccountViewModel accountViewModel;
    /**
     * Null until the devices observer fires. tierOrdinal, tierName and skuForOrdinal read it
     * without a null check.
     */
    private Map<String, SettingsRecord> skuRecords;
    private Account[] accounts;

    /**
     * SKU of the highest-ranked account. It stays null until refreshPlans runs with both data
     * sets.
     */
    private String currentSku;
    private PurchaseUseCase purchaseUseCase;

    PreferencesStore prefsStore;
    ViewModelFactory viewModelFactory;
    VewDatabase database;
    PurchaseUseCase.PurchaseUseCaseFactory purchaseUseCaseFactory;

    /**
     * Per tier: [0] device count tile, [1] selection indicator, [2] price, [3] uploads, [4]
     * checkbox image. The code below casts by these positions.
     */
    private View[][] tierViews;
    View[] freeViews;
    View[] basicViews;
    View[] plusViews;
    View[] premiumViews;


    Toolbar mToolbar;
    Button mConfirm;

    /**
     * Hide the selection indicators for all tiers
     */
    private void hideSelectionIndicators() {
        for (View[] views : tierViews) {
            views[1].setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Return the index of the currently selected tier; indicated by bolding
     */
    private Integer findSelectedTier() {
        for (int i = 0; i < tierViews.length; i++) {
            // Bold price text is the only record of which tier is selected. applyHighlight and
            // applyUnhighlight keep it in step.
            if (((TextView) tierViews[i][2]).getTypeface().equals(Typeface.DEFAULT_BOLD)) {
                return i;
            }
        }
        return null;
    }

    /**
     * Map a {@link SettingsRecord} list to a {@link Map} keyed by its SKU ID
     */
    private Map<String, SettingsRecord> toRecordMap(SettingsRecord[] records) {
        Map<String, SettingsRecord> map = new HashMap<>();
        for (SettingsRecord record : records) {
            // A later record with the same title replaces an earlier one.
            map.put(record.getTitle(), record);
        }
        return map;
    }

    /**
     * Tag the confirmation button with the tier's SKU and label it by the direction of the change
     */
    private void bindConfirmButton(int tier) {
        String sku = skuForOrdinal(tier);
        // doConfirmedAction reads this tag as the target SKU.
        mConfirm.setTag(sku);

        // If currentSku is null, tierOrdinal gives -1, so every tier is labelled as an upgrade.
        // The current tier falls through to a label, but updateConfirmVisibility then hides the
        // button.
        if (tier > tierOrdinal(currentSku)) {
            mConfirm.setText(R.string.settings_vew_upgrade);
        } else if (tier == 0) {
            mConfirm.setText(R.string.settings_vew_cancel);
        } else {
            mConfirm.setText(R.string.settings_vew_downgrade);
        }
        updateConfirmVisibility(tier);
    }

    /**
     * Show the confirmation button if plan shown doesn't match current plan; otherwise hide button
     *
     * @param tier the tier to be shown on the plan list
     */
    private void updateConfirmVisibility(int tier) {
        if (isCurrentTier(tier)) {
            ViewGroup actionView = (ViewGroup) mConfirm.getParent();
            // Hide the button without running the disappearing transition
            LayoutTransition transition = actionView.getLayoutTransition();
            // The parent must have a LayoutTransition. Re-enabling it right after keeps later
            // visibility changes animated.
            transition.disableTransitionType(LayoutTransition.DISAPPEARING);
            mConfirm.setVisibility(View.GONE);
            transition.enableTransitionType(LayoutTransition.DISAPPEARING);
        } else {
            mConfirm.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @param tier the tier to be shown on the plan list
     * @return true if specified tier matches the current SKU in effect
     */
    private boolean isCurrentTier(int tier) {
        return tierOrdinal(currentSku) == tier;
    }

    /**
     * @return the corresponding subscription SKU ID for the selected tier
     */
    private String skuForOrdinal(int ordinal) {
        if (ordinal == 0) {
            return "free";
        }

        for (SettingsRecord record : skuRecords.values()) {
            String color = record.getColorHex();
            if (color == null) continue;
            // A record matches only if this field is "google" in any case and its icon URL is
            // "tier0" plus the ordinal. For example, ordinal 2 matches "tier02".
            if (color.toLowerCase().equals("google")) {
                if (record.getIconUrl().toLowerCase().equals("tier0" + ordinal)) {
                    return record.getTitle();
                }
            }
        }
        Log.e("ordinalToSkuId", "Failed locating purchasable SKU for ordinal: " + ordinal);
        return "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscription, container, false);
        bindViews(view);

        setupToolbar((AppCompatActivity) requireActivity());

        // The row order fixes the tier index. It must be set before the observers can call
        // refreshPlans.
        this.tierViews = new View[4][];
        this.tierViews[0] = freeViews;
        this.tierViews[1] = basicViews;
        this.tierViews[2] = plusViews;
        this.tierViews[3] = premiumViews;

        observeAccountData();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.accountViewModel = ViewModelProviders.of(this, viewModelFactory).get(AccountViewModel.class);
        this.purchaseUseCase = this.purchaseUseCaseFactory.create(this);
    }

    /**
     * @return tier name; defaults to SKU if failing
     */
    private String tierName(String sku) {
        // An unknown SKU, including null, falls back to the SKU itself.
        SettingsRecord record = skuRecords.get(sku);
        if (record == null) return sku;
        return record.getFooter();
    }

    /**
     * Log an analytics event for manipulating the selected plan
     */
    private void trackEvent(String name, String from, String to) {
        String fromSku = tierName(from);
        String toSku = tierName(to);

        EventBuilder event = this.analytics.startEvent(name);
        event.putString("From Tier", fromSku);
        event.putString("To Tier", toSku);
        event.send();
    }

    /**
     * Refresh plan state after assets are retrieved
     * <p>
     * Specifically, highlight active "current" plan and ensure confirmation section
     * is visible (if current plan doesn't match active view)
     */
    private synchronized void refreshPlans() {
        // Runs only once both observers have delivered, whichever arrives last. It is synchronized
        // because both observers call it.
        if (skuRecords == null || accounts == null) return;

        this.populatePlanViews(skuRecords.values().toArray(new SettingsRecord[0]));

        String sku = null;
        int ordinal = -1;
        // The highest ordinal wins across accounts. An account with an unknown ordinal (-1) is
        // never chosen.
        for (Account account : accounts) {
            int temp = tierOrdinal(account.getName());
            if (temp > ordinal) {
                sku = account.getName();
                ordinal = temp;
            }
        }
        this.currentSku = sku;

        // Undo highlighting before new highlighting is applied
        Integer currentTier = this.findSelectedTier();
        if (currentTier != null) {
            this.applyUnhighlight(currentTier, true);
        }
        // Indicators are hidden on every tier so that only the current plan shows one.
        this.hideSelectionIndicators();
        this.applyHighlight(ordinal, true);
    }

    /**
     * Retrieve the accounts and assets for displaying pricing
     */
    private void observeAccountData() {
        accountViewModel.refresh();

        accountViewModel.getDevices().observe(getViewLifecycleOwner(), records -> {
            this.skuRecords = toRecordMap(records);
            this.refreshPlans();
        });

        accountViewModel.getSubscriptions().observe(getViewLifecycleOwner(), accounts -> {
            this.accounts = accounts;
            this.refreshPlans();
        });
    }

    public void selectSubscription(View view) {
        // The tile's tag must hold its tier index as a decimal string.
        int index = Integer.parseInt(view.getTag().toString());
        Integer currentlySelected = findSelectedTier();
        if (currentlySelected != null) {
            // Tapping the already selected tier changes nothing.
            if (index != currentlySelected) {
                this.unhighlightTier(currentlySelected);
                this.highlightTier(index);
            }
        } else {
            this.highlightTier(index);
        }
    }

    /**
     * Apply tier highlight and optionally tick selection indicator
     *
     * @param index   the zero-based index of the tier to be highlighted
     * @param showTag true if highlighting applied for "current" plan that is active
     */
    private void applyHighlight(int index, boolean showTag) {
        View[] section = tierViews[index];

        // Section highlighting
        section[0].setBackground(requireActivity().getDrawable(R.drawable.bg_rounded_black));
        ((TextView) section[0]).setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        if (showTag) {
            section[1].setVisibility(View.VISIBLE);
        }
        ((TextView) section[2]).setTypeface(Typeface.DEFAULT_BOLD);
        ((TextView) section[3]).setTypeface(Typeface.DEFAULT_BOLD);

        ImageView unhighlightedCheckbox = (ImageView) section[4];
        if (index == 0) {
            unhighlightedCheckbox.setColorFilter(ContextCompat.getColor(requireContext(), R.color.red));
        } else {
            unhighlightedCheckbox.setColorFilter(ContextCompat.getColor(requireContext(), R.color.success_green));
        }
        // Every highlight rebinds the confirm button, so it always targets the last highlighted
        // tier.
        this.bindConfirmButton(index);
    }

    private void highlightTier(int index) {
        this.applyHighlight(index, false);
    }

    private void unhighlightTier(int index) {
        this.applyUnhighlight(index, false);
    }

    /**
     * Apply tier un-highlight and optionally un-tick selection indicator
     *
     * @param index          the zero-based index of the tier
     * @param hideIndicators true if the tier's selection indicator should be hidden too
     */
    private void applyUnhighlight(int index, boolean hideIndicators) {
        View[] section = tierViews[index];

        // Section un-highlighting
        section[0].setBackground(requireActivity().getDrawable(R.drawable.bg_rounded_black_outline));
        ((TextView) section[0]).setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
        if (hideIndicators) {
            section[1].setVisibility(View.INVISIBLE);
        }
        ((TextView) section[2]).setTypeface(Typeface.DEFAULT);
        ((TextView) section[3]).setTypeface(Typeface.DEFAULT);

        ImageView highlightedCheckbox = (ImageView) section[4];
        highlightedCheckbox.setColorFilter(ContextCompat.getColor(requireContext(), R.color.greyTint));
    }

    /**
     * Populate the plan tiles with data from {@link SettingsRecord}s
     *
     * @param records the array of responses to be processed
     */
    private void populatePlanViews(SettingsRecord[] records) {
        for (SettingsRecord record : records) {
            // Only Google Play SKUs and the free plan are shown
            if (record.getHint() != null && record.getHint().contains("google")
                    || record.getTitle().equals("free")) {
                int ordinal = tierOrdinal(record.getTitle());
                // Ordinals outside 0..3 have no tile and are skipped.
                if (ordinal < 0 || ordinal > 3) continue;
                View[] views = tierViews[ordinal];
                int maxDevices = record.getMaxValue();
                ((TextView) views[0]).setText(getResources().getQuantityString(R.plurals.device_with_newline, maxDevices, maxDevices));

                // Prices are stored in cents
                int cents = record.getSortOrder();
                String price;
                if (cents > 0) {
                    // For example, 499 cents shows as $4.99. Zero or negative amounts show the
                    // free label.
                    price = String.format("$%.2f", cents / 100f);
                } else {
                    price = getString(R.string.subscription_free);
                }

                ((TextView) views[2]).setText(price);

                // A default value of -1 means unlimited uploads.
                String uploads = record.getDefaultValue() == -1 ?
                        getString(R.string.subscription_unlimited)
                        : String.valueOf(record.getDefaultValue());
                ((TextView) views[3]).setText(uploads);
            }
        }
    }

    /**
     * Parse the tier ordinal from the trailing digits of the SKU's tier name; "free" is 0
     *
     * @param sku a SKU ID
     * @return the ordination of given ID; -1 if unable to determine ordering
     */
    private int tierOrdinal(String sku) {
        SettingsRecord record = skuRecords.get(sku);
        if (record == null) return -1;
        try {
            String footer = record.getFooter();

            if (footer.toLowerCase().equals("free")) {
                return 0;
            }

            // Scans back to the last non-digit and parses what follows, so "Tier03" gives 3. A
            // footer of only digits returns -1. A footer ending in a non-digit, or a null footer,
            // throws, is logged and returns -1.
            for (int i = footer.length() - 1; i >= 0; i--) {
                if (!Character.isDigit(footer.charAt(i))) {
                    return Integer.parseInt(footer.substring(i + 1));
                }
            }
        } catch (Exception e) {
            Log.e("getTierOrdinal", "Failed extracting ordinal from: " + sku);
        }
        return -1;
    }

    public void doConfirmedAction(View view) {
        String sku = view.getTag().toString();
        // This is logged on every click, before any confirmation, so abandoned changes are counted
        // too.
        trackEvent("Click Change SKU", this.currentSku, sku);
        if (sku.equals("free")) {
            DialogLauncher.showDefaultCancelDialog(getActivity(), (dialog) -> {
                dialog.setMessage(getText(R.string.subscription_cancellation_retention_text));
                dialog.setAction(getString(R.string.subscription_cancel), () -> {
                    trackEvent("Click Confirm Cancel Subscription", this.currentSku, sku);
                    // The management URL format is filled with the current SKU.
                    startActivity(new Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse(String.format(
                                    getString(R.string.account_google_play_subscription_management_url),
                                    this.currentSku))));
                    dialog.dismiss();
                });
                dialog.setCancelText(getString(R.string.subscription_keep_existing_plan));
            });
        } else if (this.currentSku.equals("free")) {
            // Moving up from free is a new purchase rather than a plan change.
            this.purchaseUseCase.purchase(sku);
        } else {
            // Downgrades ask for confirmation first. Upgrades go straight to purchaseWithAccount.
            if (this.tierOrdinal(currentSku) > this.tierOrdinal(sku)) {
                DialogLauncher.showDefaultCancelDialog(getActivity(), (dialog) -> {
                    dialog.setMessage(getString(R.string.subscription_downgrade_retention_text));
                    dialog.setAction(getString(R.string.subscription_downgrade), () -> {
                        trackEvent("Click Confirm Downgrade Subscription", this.currentSku, sku);
                        this.purchaseUseCase.purchaseWithAccount(sku,
                                this.currentSku, PurchaseUseCase.PurchaseType.DOWNGRADE);
                        dialog.dismiss();
                    });
                    dialog.setCancelText(getString(R.string.subscription_keep_existing_plan));
                });
            } else {
                this.purchaseUseCase.purchaseWithAccount(sku,
                        this.currentSku, PurchaseUseCase.PurchaseType.UPGRADE);
            }
        }
    }

    private void setupToolbar(AppCompatActivity activity) {
        setHasOptionsMenu(true);
        activity.setSupportActionBar(mToolbar);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationOnClickListener(v ->
                NavHostFragment.findNavController(SubscriptionFragment.this).navigateUp());
    }
}
