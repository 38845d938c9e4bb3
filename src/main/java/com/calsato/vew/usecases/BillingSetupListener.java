/*
 * Reacts to the billing client's setup result for one PurchaseUseCase. On a nonzero code it closes
 * that use case's connection. On zero it asks for the subscription purchase history in the
 * background, and when that query also returns zero it stores the list in localPurchases, where
 * the use case's account check reads it later.
 */
package com.calsato.vew.usecases;

import app.device.Logger;

import com.android.billingclient.api.BillingClientStateListener;

class BillingSetupListener implements BillingClientStateListener {

  final PurchaseUseCase purchaseUseCase;

  BillingSetupListener(PurchaseUseCase purchaseUseCase) {
    this.purchaseUseCase = purchaseUseCase;
  }

  @Override
  public void onBillingSetupFinished(int responseCode) {
    if (responseCode != 0) {
      Logger.error("unable to setup billing client " +
          "with billingResponseCode: " + responseCode);
      purchaseUseCase.closeConnection();
    } else {
      Logger.info("started billing client connection");
      purchaseUseCase.billingClient.queryPurchaseHistoryAsync("subs",
          (queryBillingResponseCode, purchasesList) -> {
        if (queryBillingResponseCode == 0) {
          Logger.info("refreshed local purchases");
          purchaseUseCase.localPurchases = purchasesList;
        } else {
          Logger.warn("failed to refresh local purchases: " + queryBillingResponseCode);
        }
      });
    }
  }

  @Override
  public void onBillingServiceDisconnected() {
    // no reconnect is attempted
  }
}
