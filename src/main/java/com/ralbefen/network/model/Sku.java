/*
 * Describes one purchasable SKU as read from JSON, with read-only getters for its name, price,
 * tier, platform strings and per-account limits. There are no setters, so the values come from
 * deserialization.
 */
package com.ralbefen.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Sku {
    @SerializedName("purchase_platforms")
    @Expose
    private String purchasePlatforms;

    @SerializedName("sku")
    @Expose
    private String sku;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Primitive booleans and ints default to false and 0 when their key is absent, so a missing
     * limit looks the same as a limit of zero.
     */
    @SerializedName("recurring")
    @Expose
    private boolean recurring;

    /**
     * Boxed, so a missing "price_usd" reads back as null from getPriceUsd; callers must check
     * before unboxing.
     */
    @SerializedName("price_usd")
    @Expose
    private Integer priceUsd;

    @SerializedName("tier")
    @Expose
    private String tier;

    @SerializedName("tier_def")
    @Expose
    private String tierDef;

    @SerializedName("purchasable_with")
    @Expose
    private String purchasableWith;

    @SerializedName("automated")
    @Expose
    private boolean automated;

    /**
     * Plain int counts; the getters return them as sent, with no range checks.
     */
    @SerializedName("on_demand_per_month")
    @Expose
    private int onDemandPerMonth;

    @SerializedName("child_users_per_account")
    @Expose
    private int childUsersPerAccount;

    @SerializedName("devices_per_account")
    @Expose
    private int devicesPerAccount;

    public int getChildUsersPerAccount() {
        return childUsersPerAccount;
    }

    public String getDescription() {
        return description;
    }

    public int getDevicesPerAccount() {
        return devicesPerAccount;
    }

    public String getName() {
        return name;
    }

    public int getOnDemandPerMonth() {
        return onDemandPerMonth;
    }

    public Integer getPriceUsd() {
        return priceUsd;
    }

    public String getPurchasableWith() {
        return purchasableWith;
    }

    public String getPurchasePlatforms() {
        return purchasePlatforms;
    }

    public String getSku() {
        return sku;
    }

    public String getTier() {
        return tier;
    }

    public String getTierDef() {
        return tierDef;
    }

    public boolean isAutomated() {
        return automated;
    }

    public boolean isRecurring() {
        return recurring;
    }

}
