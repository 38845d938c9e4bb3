// Stand-in for Google Play Billing 1.x (com.android.billingclient:billing), which no registry here
// serves in a usable version. Only the members the app calls; see BillingClient for how it answers.
package com.android.billingclient.api;

/**
 * What a billing flow buys, and the SKU it replaces when the plan changes.
 */
public class BillingFlowParams {
    private SkuDetails skuDetails;
    private String oldSku;

    public static Builder newBuilder() {
        return new Builder();
    }

    String getSku() {
        return skuDetails == null ? null : skuDetails.getSku();
    }

    public static class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setSkuDetails(SkuDetails skuDetails) {
            params.skuDetails = skuDetails;
            return this;
        }

        public Builder setOldSku(String oldSku) {
            params.oldSku = oldSku;
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }
}
