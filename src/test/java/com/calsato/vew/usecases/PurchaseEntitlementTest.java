/*
 * Checks that a plan counts as owned only after a purchase made through the billing flow has been
 * synced to the server. Each test signs up, hosts a fragment that creates the PurchaseUseCase,
 * runs the flow for one plan, syncs purchases and then reads the purchase repository.
 * BillingClient keeps the purchases to report in static test state, so a test sets them before
 * buying and close() empties them again.
 */
package com.calsato.vew.usecases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.calsato.vew.repository.SettingsBundle;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.BackendRule;

/**
 * A plan is owned only once a receipt for it reaches the server: the billing stand-in answers
 * unpaid unless the test gives the Play account a purchase.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseEntitlementTest {
    private static final String TIER01 = "com.calsato.vew.sub.tier01.monthly";
    private static final String TIER02 = "com.calsato.vew.sub.tier02.monthly";

    @Rule
    public final BackendRule backend = new BackendRule();

    private AppGraph g;
    private PurchaseUseCase purchase;

    @Before
    public void signUpAndOpenBilling() throws Exception {
        g = new AppGraph();
        g.signUp();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SubscriptionHost fragment = new SubscriptionHost();
        // The factory must be set before the fragment is added: commitNow runs onCreate at once,
        // which calls factory.create, so purchase is ready on the next line.
        fragment.factory = new DefaultPurchaseUseCaseFactory(() -> g.purchases, () -> g.analytics);
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "subscription").commitNow();
        purchase = fragment.purchase;
        // Runs the work posted to the main looper during setup before any test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Creates its PurchaseUseCase in onCreate, as SubscriptionFragment does. */
    public static class SubscriptionHost extends Fragment {
        PurchaseUseCase.PurchaseUseCaseFactory factory;
        PurchaseUseCase purchase;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            purchase = factory.create(this);
        }
    }

    @After
    public void close() {
        // setPurchasesForTest is static, so a purchase set by one test would otherwise still be
        // reported in the next.
        BillingClient.setPurchasesForTest(Collections.emptyList());
        g.db.close();
    }

    private static <T> T value(LiveData<T> live) {
        // An observer makes the LiveData active so it produces a value; idling the looper lets
        // posted updates land before getValue reads it, which can still be null if nothing was
        // posted.
        live.observeForever(v -> { });
        shadowOf(Looper.getMainLooper()).idle();
        return live.getValue();
    }

    private void buyAndSync(String sku) throws Exception {
        // The looper is idled so the work the flow posted has finished before syncPurchasesAndSkus
        // runs.
        purchase.purchase(sku);
        shadowOf(Looper.getMainLooper()).idle();
        g.purchases.syncPurchasesAndSkus();
    }

    @Test
    public void anUnpaidBillingFlowOwnsNothing() throws Exception {
        buyAndSync(TIER01);

        // Only the free plan every account holds (3 Vew Now a month).
        SettingsBundle[] owned = g.purchases.getPurchaseRecords();
        assertEquals(1, owned.length);
        assertEquals("free", owned[0].getConfig().getName());
        assertEquals(3, g.purchases.getPurchaseVersion());
        // With only the free plan recorded, hasPurchases stays false.
        assertFalse(value(g.purchases.observeHasPurchases()));
    }

    @Test
    public void aPurchasedPlanIsOwnedOnceItsReceiptIsPosted() throws Exception {
        // A Play purchase of tier 2 with a purchase token and the package name, set before the
        // flow so the billing client reports it as bought.
        BillingClient.setPurchasesForTest(Collections.singletonList(new Purchase(
                "{\"productId\":\"" + TIER02 + "\",\"purchaseToken\":\"token-1\",\"packageName\":\"com.calsato.vew\"}", "sig")));
        buyAndSync(TIER02);

        SettingsBundle[] owned = g.purchases.getPurchaseRecords();
        // The free plan plus the bought one; the record order is not fixed, so either slot may
        // hold tier 2.
        assertEquals(2, owned.length);
        assertTrue(owned[0].getConfig().getName().equals(TIER02) || owned[1].getConfig().getName().equals(TIER02));
        // Tier 2 has unlimited Vew Now.
        assertEquals(-1, g.purchases.getPurchaseVersion());
        assertTrue(value(g.purchases.observeHasPurchases()));
    }
}
