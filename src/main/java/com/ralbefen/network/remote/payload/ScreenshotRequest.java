package com.ralbefen.network.remote.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of vew.delete_sample.
 */
public class ScreenshotRequest
{
    @Expose
    @SerializedName( "sample_id" )
    private String sampleId;

    public ScreenshotRequest( String sampleId )
    {
        this.sampleId = sampleId;
    }
}
