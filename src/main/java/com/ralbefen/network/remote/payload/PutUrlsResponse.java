/*
 * Response listing sample ids and, keyed by string, the SampleImages that hold signed screen and
 * thumbnail URLs, plus a "put_expiry" value.
 */
package com.ralbefen.network.remote.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class PutUrlsResponse
{
    @Expose
    @SerializedName( "sample_ids" )
    private List<String> sampleIds;
    @Expose
    @SerializedName( "put_urls" )
    private Map<String, SampleImages> putUrls;
    /**
     * Primitive, so a missing key reads as 0.
     */
    @Expose
    @SerializedName( "put_expiry" )
    private long putExpiry;

    public Map<String, SampleImages> getPutUrls()
    {
        return putUrls;
    }

    public List<String> getSampleIds()
    {
        return sampleIds;
    }
}
