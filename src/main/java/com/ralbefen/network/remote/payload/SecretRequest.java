package com.ralbefen.network.remote.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of acctkey.retrieve: the secret derived from the password.
 */
public class SecretRequest
{
    @Expose
    @SerializedName( "secret" )
    private String secret;

    public SecretRequest(String secret)
    {
        this.secret = secret;
    }
}
