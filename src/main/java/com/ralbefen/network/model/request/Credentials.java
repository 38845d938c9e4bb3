/*
 * Login request body that carries an email, a password hash and a product string under the JSON
 * keys email, password and product.
 */
package com.ralbefen.network.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Credentials {

    @SerializedName("password") @Expose private String password;
    @SerializedName("email") @Expose private String email;
    @SerializedName("product") @Expose private String product;

    /**
     * The second argument is written to the "password" key, and RemoteApi.fetchAccount passes a
     * hash built from the password and email there.
     */
    public Credentials(String email, String passwordHash, String product) {
        this.password = passwordHash;
        this.email = email;
        this.product = product;
    }

    public Credentials() {
    }
}
