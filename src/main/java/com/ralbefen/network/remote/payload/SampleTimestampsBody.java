/*
 * Request body serializing a list of Long timestamps under "sample_ts"; the list reference is kept
 * as passed, not copied.
 */
package com.ralbefen.network.remote.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class SampleTimestampsBody
{
    @Expose
    @SerializedName( "sample_ts" )
    private List<Long> sampleTs;

    public SampleTimestampsBody(List<Long> sampleTs)
    {
        this.sampleTs = sampleTs;
    }
}
