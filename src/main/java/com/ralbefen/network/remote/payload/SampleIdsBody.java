/*
 * Request body that serializes the given collection of ids under "sample_ids"; the collection
 * reference is stored as passed, not copied.
 */
package com.ralbefen.network.remote.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collection;

@SuppressWarnings("unused")
public class SampleIdsBody
{
    @Expose
    @SerializedName( "sample_ids" )
    private Collection<String> sampleIds;

    public SampleIdsBody( Collection<String> sampleIds )
    {
        this.sampleIds = sampleIds;
    }
}
