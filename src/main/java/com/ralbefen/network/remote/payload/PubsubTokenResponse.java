/*
 * Response carrying a pubsub token together with its client id and expiry; clientId, tokenExpiry
 * and token have getters.
 */
package com.ralbefen.network.remote.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class PubsubTokenResponse
{
    @Expose
    @SerializedName( "pubsub_platform" )
    private String pubsubPlatform;
    @Expose
    @SerializedName( "client_id" )
    private String clientId;
    /**
     * Primitive long, so getTokenExpiry returns 0 when the response omits "token_expiry".
     */
    @Expose
    @SerializedName( "token_expiry" )
    private long tokenExpiry;
    @Expose
    @SerializedName( "token" )
    private String token;

    public String getClientId()
    {
        return clientId;
    }

    public long getTokenExpiry()
    {
        return tokenExpiry;
    }

    public String getToken()
    {
        return token;
    }
}
