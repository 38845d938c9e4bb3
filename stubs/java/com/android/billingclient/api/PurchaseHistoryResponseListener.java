// Stand-in for Google Play Billing 1.x (com.android.billingclient:billing), which no registry here
// serves in a usable version. Only the members the app calls; see BillingClient for how it answers.
package com.android.billingclient.api;

import java.util.List;

/**
 * Receives the purchases of BillingClient.queryPurchaseHistoryAsync.
 */
public interface PurchaseHistoryResponseListener {

    void onPurchaseHistoryResponse(int responseCode, List<Purchase> purchasesList);
}
