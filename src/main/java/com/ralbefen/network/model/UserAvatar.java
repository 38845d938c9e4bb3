/*
 * Builds an avatar upload body: the user id and data string are set through setters, while the key
 * is fixed to the same file name for every instance.
 */
package com.ralbefen.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserAvatar {
    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("data")
    @Expose
    private String data;
    /**
     * We will always send the key as "avatar.png"
     */

    @SerializedName("key")
    @Expose
    private final String key = "avatar.png";

    public void setData(String data) {
        this.data = data;
    }

    public void setUserId(String user_id) {
        this.userId = user_id;
    }
}
