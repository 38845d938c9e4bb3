/*
 * Carries the fields of a signup call as JSON, each under the snake_case key in its annotation;
 * every value is set once in the constructor and none has a getter.
 */
package com.ralbefen.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignupRequest {
    @Expose
    @SerializedName("user_name")
    private String userName;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("password")
    private String password;
    @Expose
    @SerializedName("time_zone")
    private String timeZone;
    @Expose
    @SerializedName("locale")
    private String locale;
    @Expose
    @SerializedName("product")
    private String product;

    /**
     * Stores each argument unchanged; null arguments are kept as null.
     */
    public SignupRequest(String userName, String email, String password, String timeZone, String locale, String product) {
        this.userName = userName;
        this.email = email;
        this.password = password;
        this.timeZone = timeZone;
        this.locale = locale;
        this.product = product;
    }
}
