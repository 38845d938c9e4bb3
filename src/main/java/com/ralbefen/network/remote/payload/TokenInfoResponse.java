/*
 * Response wrapper mapping "token_info" to UploadCredentials; getTokenInfo returns it, or null
 * when the key is missing.
 */
package com.ralbefen.network.remote.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class TokenInfoResponse
{
    @Expose
    @SerializedName( "token_info" )
    private UploadCredentials tokenInfo;

    public UploadCredentials getTokenInfo()
    {
        return tokenInfo;
    }
}
