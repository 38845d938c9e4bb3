/*
 * Holds an account record as Gson maps it from JSON, each field bound to the snake_case key named
 * in its annotation. Only the SKU map has a getter; its keys are strings and its values are
 * AccountInfo.SkuState entries.
 */
package com.ralbefen.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralbefen.network.model.response.AccountInfo;

import java.util.Map;

public class Account {

    @SerializedName("account_id")
    @Expose
    private String accountId;
    @SerializedName("product")
    @Expose
    private String product;
    @SerializedName("users")
    @Expose
    private String[] users;
    @SerializedName("retired_users")
    @Expose
    private String[] retiredUsers;
    @SerializedName("devices")
    @Expose
    private String[] devices;
    @SerializedName("retired_devices")
    @Expose
    private String[] retiredDevices;
    @SerializedName("emails")
    @Expose
    private String[] emails;
    @SerializedName("secret")
    @Expose
    private String secret;
    @SerializedName("created")
    @Expose
    private long created;
    @SerializedName("last_activity")
    @Expose
    private long lastActivity;
    @SerializedName("retired")
    @Expose
    private long retired;

    @SerializedName("skus")
    @Expose
    private Map<String, AccountInfo.SkuState> skus ;

    public Map<String, AccountInfo.SkuState> getSkus() {
        return skus;
    }
}
