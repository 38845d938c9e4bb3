/*
 * Runs subscription purchases through the billing client for one fragment. The constructor builds
 * the client with itself as the purchases listener and observes the fragment lifecycle. ON_CREATE
 * starts the connection, with a BillingSetupListener that fills localPurchases from the purchase
 * history, and ON_DESTROY ends it. purchaseWithAccount checks readiness, a live activity and the
 * account, then queries SKU details and launches the billing flow. onPurchasesUpdated later
 * records analytics by purchaseType and uploads a receipt for the last reported purchase.
 */
package com.calsato.vew.usecases;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.device.Logger;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.calsato.vew.R;
import com.calsato.vew.analytics.AnalyticsTracker;
import com.calsato.vew.analytics.CrashLogger;
import com.calsato.vew.analytics.EventBuilder;
import com.calsato.vew.repository.PurchaseRepository;
import com.calsato.vew.util.DialogLauncher;
import com.ralbefen.network.model.PurchaseReceipt;

import java.util.Collections;
import java.util.List;

public class PurchaseUseCase
  implements LifecycleObserver, PurchasesUpdatedListener {

  public enum PurchaseType {
    UPGRADE,
    DOWNGRADE,
    CANCEL,
  }

  public interface PurchaseUseCaseFactory {
    PurchaseUseCase create(Fragment fragment);
  }
  private final Fragment fragment;
  /**
   * Package-private so BillingSetupListener can query the purchase history on the same client it
   * connected.
   */
  final BillingClient billingClient;
  private final AnalyticsTracker analytics;
  /**
   * Written by BillingSetupListener's history callback and null until that query succeeds.
   * isWrongAccount treats null as no history.
   */
  List<Purchase> localPurchases;
  /**
   * Set by purchaseWithAccount before the SKU query, so onPurchasesUpdated can pick the analytics
   * event for the flow that was launched.
   */
  private PurchaseType purchaseType;
  private final PurchaseRepository purchaseSaver;

  public PurchaseUseCase(
      PurchaseRepository purchaseSaver,
      AnalyticsTracker analytics,
      Fragment fragment)
  {
    this.purchaseSaver = purchaseSaver;
    this.analytics = analytics;
    this.fragment = fragment;
    // From here on the ON_CREATE and ON_DESTROY handlers below follow the fragment's lifecycle. A
    // lifecycle also replays events that have already passed to a newly added observer.
    this.fragment.getLifecycle().addObserver(this);

    Logger.info("creating billing client");
    BillingClient.Builder builder
        = BillingClient.newBuilder(fragment.requireActivity());
    builder.setListener(this);
    billingClient = builder.build();
  }

  /**
   * Also called by BillingSetupListener when setup returns a nonzero code.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  void closeConnection() {
    Logger.info("closing billing client connection");
    billingClient.endConnection();
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  void startConnection() {
    Logger.info("starting billing client connection");
    billingClient.startConnection(new BillingSetupListener(this));
  }

  public void purchase(String skuId) {
    purchaseWithAccount(skuId, null, PurchaseType.UPGRADE);
  }

  public void purchaseWithAccount(String skuId, String accountId, PurchaseType type) {
    // The attempt is logged and dropped without any callback to the caller.
    if (!billingClient.isReady()) {
      CrashLogger.logException(new IllegalStateException("billing client not ready for purchase"));
      return;
    }

    FragmentActivity activity = getActivity();
    if (activity == null) {
      return;
    }

    this.purchaseType = type;

    // The check compares accountId with the SKUs of active subscriptions and of the stored
    // history. With no match, the user sees a dialog and an analytics error event is sent instead
    // of a billing flow.
    if (isWrongAccount(billingClient, accountId)) {
      DialogLauncher.showOkDialog(activity, (dialog) -> {
        dialog.setMessage(activity.getString(R.string.subscription_possibly_incorrect_account));
        EventBuilder event = analytics.startEvent("Encounter Error");
        event.putString("Type", "Sub - GPS - Wrong Account");
        event.send();
      });
      return;
    }

    SkuDetailsParams.Builder queryBuilder = SkuDetailsParams.newBuilder();
    queryBuilder.setSkusList(Collections.singletonList(skuId));

    queryBuilder.setType("subs");

    // The callback can arrive after the screen has gone, so the activity is fetched again rather
    // than reusing the one captured above.
    billingClient.querySkuDetailsAsync(queryBuilder.build(), (responseCode, skuDetailsList) -> {
      FragmentActivity activity2 = getActivity();
      if (activity2 == null) {
        return;
      }

      // Process the result.
      if (skuDetailsList != null && skuDetailsList.size() > 0) {
        SkuDetails skuDetails = null;
        // The entry whose SKU equals skuId is chosen. A null or empty list launches nothing.
        for (SkuDetails details : skuDetailsList) {
          if (skuId.equals(details.getSku())) {
            skuDetails = details;
          }
        }


        BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
        flowBuilder.setSkuDetails(skuDetails);
        // A non-null accountId is passed as the old SKU, so the flow replaces that subscription.
        if (accountId != null) {
          flowBuilder.setOldSku(accountId);
        }
        BillingFlowParams flowParams = flowBuilder.build();
        billingClient.launchBillingFlow(activity2, flowParams);
      }

    });
  }


  @Override
  public void onPurchasesUpdated(int billingResponseCode,
                                 List<Purchase> purchases) {
    // Only a zero response code records an event, and CANCEL has no case here, so it records
    // nothing.
    if (billingResponseCode == 0) {
      switch(purchaseType) {
        case UPGRADE:
          analytics.trackEvent("Upgrade Subscription - Success");
          break;
        case DOWNGRADE:
          analytics.trackEvent("Downgrade Subscription - Success");
          break;
      }
    }
    // The upload does not depend on the response code; it runs whenever the list is non-empty.
    if (purchases!= null && purchases.size() > 0) {
      Log.d("onPurchasesUpdated", "List<Purchase> size: " + purchases.size());
      // Only the last purchase in the list is uploaded; with three entries, index 2 is sent.
      Purchase latestPurchase = purchases.get(purchases.size() - 1);
      // The purchase itself is not logged, it carries the purchase token.
      Log.d("PURCHASE UPDATE", "latest purchase received");
      PurchaseReceipt receipt = new PurchaseReceipt( "google",
          latestPurchase.getPurchaseToken(), latestPurchase.getSku(), latestPurchase.getPackageName());
      purchaseSaver.uploadPurchaseAsync(receipt);
    }
  }

  /**
   * The second parameter receives accountId and is matched against purchase SKUs. The result is
   * true only when neither the synchronous query of current subscriptions nor localPurchases holds
   * a match, and any null along the way counts as not wrong.
   */
  private boolean isWrongAccount(BillingClient billingClient, String skuId) {
    // A null account id is never treated as a wrong account.
    if (skuId == null) {
      return false;
    }

    Purchase.PurchasesResult purchasesResult = billingClient.queryPurchases("subs");
    if (purchasesResult == null) {
      return false;
    }

    List<Purchase> purchasesList = purchasesResult.getPurchasesList();
    if (purchasesList == null) {
      return false;
    }

    for (Purchase purchase : purchasesList) {
      if (purchase.getSku().equals(skuId)) {
        // account matches, this is correct.
        return false;
      }
    }

    // The field is read into a local once, so the loop runs over a single list even if the history
    // callback replaces the field meanwhile.
    List<Purchase> localPurchases1 = localPurchases;
    if (localPurchases1 != null) {
      for (Purchase purchase : localPurchases1) {
        if (purchase.getSku().equals(skuId)) {
          return false;
        }
      }
    }

    // no matching purchase found...possibly wrong account
    return true;
  }

  /**
   * Returns null for a missing, finishing or destroyed activity, so callers skip UI and billing
   * work with a single check.
   */
  private FragmentActivity getActivity() {
    FragmentActivity activity = fragment.getActivity();
    if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
      return null;
    }
    return activity;
  }
}
