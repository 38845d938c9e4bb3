package com.calsato.vew.parent.ui.account;

import static com.calsato.vew.di.TestFamily.offMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.calsato.vew.R;
import com.calsato.vew.di.ParentSession;
import com.ralbefen.network.model.PurchaseReceipt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.BackendRule;

/**
 * The plan picker and the account page over the billing stand-in, which answers unpaid unless
 * the test gives the Play account a purchase.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
    private static final String BASIC = "com.calsato.vew.sub.tier01.monthly";
    private static final String PLUS = "com.calsato.vew.sub.tier02.monthly";
    private static final String PREMIUM = "com.calsato.vew.sub.tier03.monthly";

    @Rule
    public final BackendRule backend = new BackendRule();

    @After
    public void clearPlayAccount() {
        BillingClient.setPurchasesForTest(Collections.emptyList());
    }

    /** The Play account holds these purchases from now on. */
    private static void playHolds(String... skus) throws Exception {
        List<Purchase> purchases = new ArrayList<>();
        for (String sku : skus) {
            purchases.add(new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"token-" + sku
                    + "\",\"packageName\":\"com.calsato.vew\"}", "sig"));
        }
        BillingClient.setPurchasesForTest(purchases);
    }

    /** A parent who bought Plus earlier: Play holds it and the server has its receipt. */
    private static ParentSession plusParent() throws Exception {
        ParentSession s = new ParentSession();
        playHolds(PLUS);
        offMain(() -> {
            s.purchases().uploadPurchase(new PurchaseReceipt("google", "token-" + PLUS, PLUS, "com.calsato.vew"));
            return null;
        });
        return s;
    }

    /** The skus the server holds for the account. */
    private static List<String> owned(ParentSession s) {
        try {
            return offMain(() -> new ArrayList<>(s.remote().loadAccount().getSkus().keySet()));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String text(ParentSession s, int id) {
        return ((TextView) s.view(id)).getText().toString();
    }

    private static boolean shown(ParentSession s, int id) {
        View view = s.view(id);
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /** Opens the plan picker and waits for the plans and the current one to load. */
    private static void openPlans(ParentSession s, int currentPlan) {
        s.tap(R.id.tv_upgrade);
        s.waitFor(() -> shown(s, currentPlan));
        s.settle();
    }

    @Test
    public void buyingFromFreeOwnsAPlanOnlyOnceThePlayAccountHasPaid() throws Exception {
        ParentSession s = new ParentSession().open(R.id.settingsFragment);
        openPlans(s, R.id.tv_current_plan_free);
        assertEquals("$4.99", text(s, R.id.tv_price_basic));
        assertEquals("3\ndevices", text(s, R.id.tv_button_basic));
        assertEquals("Unlimited", text(s, R.id.tv_vews_plus));
        assertEquals(View.GONE, s.view(R.id.btn_confirm).getVisibility());

        s.tap(R.id.tv_button_basic);
        assertEquals("Upgrade", text(s, R.id.btn_confirm));
        // Play answers unpaid: nothing reaches the server.
        s.tap(R.id.btn_confirm);
        assertEquals(Collections.singletonList("free"), owned(s));

        playHolds(BASIC);
        s.tap(R.id.btn_confirm);
        s.waitFor(() -> owned(s).contains(BASIC));
        // Back in settings the plan is Basic: the account page shows and the picker marks Basic.
        s.nav().navigateUp();
        s.waitFor(() -> shown(s, R.id.tv_account));
        openPlans(s, R.id.tv_current_plan_basic);
        assertEquals(false, shown(s, R.id.tv_current_plan_free));
    }

    @Test
    public void planChangesByDirection() throws Exception {
        ParentSession s = plusParent().open(R.id.settingsFragment);
        openPlans(s, R.id.tv_current_plan_plus);

        // A downgrade asks first, then changes the plan with the current one named.
        playHolds(PLUS, BASIC);
        s.tap(R.id.tv_button_basic);
        assertEquals("Downgrade", text(s, R.id.btn_confirm));
        s.tap(R.id.btn_confirm);
        assertEquals(s.activity.getString(R.string.subscription_downgrade_retention_text), s.dialogMessage());
        s.tapDialog(R.id.btn_action);
        s.waitFor(() -> owned(s).contains(BASIC));

        // An upgrade goes straight to Play.
        playHolds(PLUS, PREMIUM);
        s.tap(R.id.tv_button_premium);
        assertEquals("Upgrade", text(s, R.id.btn_confirm));
        s.tap(R.id.btn_confirm);
        assertNull(s.dialog());
        s.waitFor(() -> owned(s).contains(PREMIUM));

        // Cancelling asks first, then opens Play's management page for the current plan.
        s.tap(R.id.tv_button_free);
        assertEquals("Cancel subscription", text(s, R.id.btn_confirm));
        s.tap(R.id.btn_confirm);
        assertEquals(s.activity.getString(R.string.subscription_cancellation_retention_text), s.dialogMessage());
        s.tapDialog(R.id.btn_action);
        Intent manage = shadowOf(s.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, manage.getAction());
        assertEquals("https://play.google.com/store/account/subscriptions?sku=" + PLUS
                + "&package=com.calsato.vew", manage.getDataString());
    }

    @Test
    public void aPlanThePlayAccountDoesNotHoldIsNotChanged() throws Exception {
        ParentSession s = plusParent();
        // Signed in to Play with another account: it holds neither plan.
        playHolds();
        s.open(R.id.settingsFragment);
        openPlans(s, R.id.tv_current_plan_plus);
        s.tap(R.id.tv_button_premium);
        s.tap(R.id.btn_confirm);
        assertEquals(s.activity.getString(R.string.subscription_possibly_incorrect_account), s.dialogMessage());
        assertEquals(Arrays.asList("free", PLUS), owned(s));
    }

    @Test
    public void accountShowsThePaidPlanAndManagesItInTheApp() throws Exception {
        ParentSession s = plusParent().open(R.id.settingsFragment);
        s.waitFor(() -> shown(s, R.id.tv_account));
        // Plus (tier 2) from Google Play can still be upgraded.
        assertEquals(true, shown(s, R.id.tv_upgrade));

        s.tap(R.id.tv_account);
        assertEquals(R.id.accountFragment, s.nav().getCurrentDestination().getId());
        s.waitFor(() -> !text(s, R.id.tv_tier_value).isEmpty());
        assertEquals("10 devices", text(s, R.id.tv_tier_value));
        // The stand-in renews a plan 30 days after its receipt.
        String renewal = new SimpleDateFormat("MMMM d, yyyy").format(new Date(System.currentTimeMillis() + 30 * 86400_000L));
        assertEquals(renewal, text(s, R.id.tv_renewal_date_value));

        s.tap(R.id.tv_update_payment);
        assertEquals("https://play.google.com/store/account/subscriptions?sku=" + PLUS + "&package=com.calsato.vew",
                shadowOf(s.activity).getNextStartedActivity().getDataString());
        s.tap(R.id.tv_manage_subscription);
        assertEquals(R.id.subscriptionFragment, s.nav().getCurrentDestination().getId());
    }
}
