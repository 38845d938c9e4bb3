/*
 * Holds a user's image as read from JSON: a user id, a data string and a modification time.
 */
package com.ralbefen.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserImage {
    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("data")
    @Expose
    private String data;

    /**
     * Primitive long, so a missing "img_modified" reads as 0.
     */
    @SerializedName("img_modified")
    @Expose
    private long imgModified;

    public void setUserId(String user_id) {
        this.userId = user_id;
    }

    public long getImgModified() {
        return imgModified;
    }

    public String getUserId() {
        return userId;
    }

    public String getData() {
        return data;
    }
}
