// Stand-in for Google Play Billing 1.x (com.android.billingclient:billing), which no registry here
// serves in a usable version. Only the members the app calls; see BillingClient for how it answers.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Answers as a Play account that has bought nothing: billing is available, purchase queries list
 * nothing and a billing flow ends without a purchase (USER_CANCELED). Only a test's own call to
 * setPurchasesForTest gives the account purchases. Results are delivered on the main thread.
 */
public class BillingClient {
    static final int SERVICE_DISCONNECTED = -1;
    static final int OK = 0;
    static final int USER_CANCELED = 1;

    private static final List<Purchase> heldPurchases = new CopyOnWriteArrayList<>();

    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * Test hook: the purchases the account holds from now on. A billing flow for one of their SKUs
     * completes with that purchase.
     */
    public static void setPurchasesForTest(List<Purchase> purchases) {
        heldPurchases.clear();
        heldPurchases.addAll(purchases);
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        mainHandler.post(() -> stateListener.onBillingSetupFinished(OK));
    }

    public void endConnection() {
        ready = false;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(ready ? new ArrayList<>(heldPurchases) : null);
    }

    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener historyListener) {
        final List<Purchase> purchases = new ArrayList<>(heldPurchases);
        final int code = ready ? OK : SERVICE_DISCONNECTED;
        mainHandler.post(() -> historyListener.onPurchaseHistoryResponse(code, code == OK ? purchases : null));
    }

    /**
     * Every requested SKU is offered.
     */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener detailsListener) {
        final List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            details.add(SkuDetails.of(sku, params.getSkuType()));
        }
        final int code = ready ? OK : SERVICE_DISCONNECTED;
        mainHandler.post(() -> detailsListener.onSkuDetailsResponse(code, code == OK ? details : null));
    }

    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return SERVICE_DISCONNECTED;
        }
        Purchase bought = null;
        for (Purchase purchase : heldPurchases) {
            if (purchase.getSku().equals(params.getSku())) {
                bought = purchase;
            }
        }
        final List<Purchase> result = bought == null ? null : Collections.singletonList(bought);
        mainHandler.post(() -> listener.onPurchasesUpdated(result == null ? USER_CANCELED : OK, result));
        return OK;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }
}
