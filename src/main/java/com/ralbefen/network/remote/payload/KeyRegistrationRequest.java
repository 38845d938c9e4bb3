package com.ralbefen.network.remote.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of acctkey.register: the public key, the private key encrypted under the password, and the
 * secret derived from the password that acctkey.retrieve must send back.
 */
public class KeyRegistrationRequest
{
    @Expose
    @SerializedName( "key_type" )
    private String keyType = "rsa";

    @Expose
    @SerializedName( "key" )
    private String key;

    @Expose
    @SerializedName( "enc_priv" )
    private String encPriv;

    @Expose
    @SerializedName( "secret" )
    private String secret;

    public KeyRegistrationRequest(String key, String encPriv, String secret)
    {
        this.key = key;
        this.encPriv = encPriv;
        this.secret = secret;
    }
}
