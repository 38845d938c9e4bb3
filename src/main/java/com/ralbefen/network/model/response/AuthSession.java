/*
 * Response of device pairing (RemoteApi.startSession). Gson fills the user, the device, a secret
 * and its id, and the account and user ids, and the class gives read-only access to them. Any key
 * absent from the JSON leaves its field null.
 */
package com.ralbefen.network.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralbefen.network.model.Device;
import com.ralbefen.network.model.User;

public class AuthSession {

    @SerializedName("user")
    @Expose
    private User user;

    @SerializedName("device")
    @Expose
    private Device device;

    @SerializedName("secret")
    @Expose
    private String secret;

    @SerializedName("secret_id")
    @Expose
    private String secretId;

    @SerializedName("account_id")
    @Expose
    private String accountId;

    @SerializedName("user_id")
    @Expose
    private String userId;

    public String getAccountId() {
        return accountId;
    }

    public Device getDevice() {
        return device;
    }

    public String getSecret() {
        return secret;
    }

    public String getSecretId() {
        return secretId;
    }

    public User getUser() {
        return user;
    }

    public String getUserId() {
        return userId;
    }

}
