/*
 * Wraps a UserInfo under the JSON key "user_obj" so it is sent as one nested object.
 */
package com.ralbefen.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserEnvelope {
    @Expose
    @SerializedName("user_obj")
    private UserInfo userObject;

    public UserEnvelope(UserInfo userObject) {
        this.userObject = userObject;
    }
}
