package com.ralbefen.network.remote.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A presigned URL the device uploads one screen or thumbnail to.
 */
public class SignedUrl
{
    @Expose
    @SerializedName( "url" )
    private String url;

    public String getUrl()
    {
        return url;
    }
}
