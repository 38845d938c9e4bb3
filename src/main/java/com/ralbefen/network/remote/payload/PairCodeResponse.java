package com.ralbefen.network.remote.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of vew.make_pair_code: the code a child device types in, and when it stops working (epoch ms).
 */
public class PairCodeResponse
{
    @Expose
    @SerializedName( "pair_code" )
    private String pairCode;

    @Expose
    @SerializedName( "pair_code_expiry" )
    private long pairCodeExpiry;

    public String getPairCode()
    {
        return pairCode;
    }

    public long getPairCodeExpiry()
    {
        return pairCodeExpiry;
    }
}
