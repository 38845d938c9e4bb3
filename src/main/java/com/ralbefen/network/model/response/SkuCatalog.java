/*
 * SKU definitions response whose "sku_defs" object maps keys to Sku; RemoteApi.fetchSkus keeps
 * only the values of that map.
 */
package com.ralbefen.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralbefen.network.model.Sku;

import java.util.Map;

public class SkuCatalog {

    @Expose @SerializedName("product") private String product;

    /**
     * Stays null when the JSON has no "sku_defs" key.
     */
    @SerializedName("sku_defs") @Expose private
    Map<String, Sku> skuDefs;

    public Map<String, Sku> getSkuDefs() {
        return skuDefs;
    }
}
