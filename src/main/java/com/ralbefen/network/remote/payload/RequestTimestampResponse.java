/*
 * Maps a "request_ts" number to a primitive long, so getRequestTs returns 0 if the key is absent.
 */
package com.ralbefen.network.remote.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class RequestTimestampResponse
{
    @Expose
    @SerializedName( "request_ts" )
    private long requestTs;

    public long getRequestTs()
    {
        return requestTs;
    }
}
