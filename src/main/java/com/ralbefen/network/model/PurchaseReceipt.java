/*
 * Builds a purchase receipt for serialization, nesting the purchase details as one JSON object
 * under "receipt_obj".
 */
package com.ralbefen.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PurchaseReceipt {
    @SerializedName("receipt_obj")
    @Expose
    private ReceiptDetails receipt;

    /**
     * The first argument is stored as the nested object's receiptType, so the JSON carries it
     * under "receipt_type", not under a "sku" key.
     */
    public PurchaseReceipt(String SKU, String purchaseToken, String productId, String packageName) {
        this.receipt = new ReceiptDetails(SKU, purchaseToken, productId, packageName);
    }

    /**
     * Non-static inner class, created only by the outer constructor.
     */
    class ReceiptDetails {
        @SerializedName("receipt_type")
        @Expose
        private String receiptType;

        @SerializedName("purchase_token")
        @Expose
        private String purchaseToken;

        @SerializedName("product_id")
        @Expose
        private String productId;

        @SerializedName("package")
        @Expose
        private String packageName;

        public ReceiptDetails(String receiptType, String purchaseToken, String productId, String packageName) {
            this.receiptType = receiptType;
            this.purchaseToken = purchaseToken;
            this.productId = productId;
            this.packageName = packageName;
        }
    }
}
