/*
 * Account response that Gson fills from the login and account-creation calls. It holds the account
 * id, a per-SKU state map, lists of active and retired device ids and a secret, but has getters
 * only for the id and the secret.
 */
package com.ralbefen.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class AccountInfo {

    @SerializedName("account_id")
    @Expose
    private String accountId;

    /**
     * Keyed by the property names of the JSON "skus" object, with each value read as a SkuState.
     */
    @SerializedName("skus")
    @Expose
    private Map<String, SkuState> skus;

    @SerializedName("retired_devices")
    @Expose
    private List<String> retiredDevices;

    @SerializedName("devices")
    @Expose
    private List<String> devices;

    @SerializedName("secret")
    @Expose
    private String secret;

    public String getAccountId() {
        return accountId;
    }

    public String getSecret() {
        return secret;
    }

    /**
     * One entry of the skus map; the primitive fields default to false and 0 when the JSON omits
     * them.
     */
    public static class SkuState {
        @SerializedName("cancelled")
        @Expose
        private boolean cancelled;

        @SerializedName("expiration")
        @Expose
        private long expiration;

        @SerializedName("source")
        @Expose
        private String source;

        public long getExpiration() {
            return expiration;
        }

        public String getSource() {
            return source;
        }

        public boolean isCancelled() {
            return cancelled;
        }
    }

}
