package com.ralbefen.network.remote.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Answer of vew.delete_sample.
 */
public class MetaHolder
{
    @Expose
    @SerializedName( "sample_meta" )
    private Map<String, SampleMetadata> sampleMeta;

    /**
     * The deleted samples' metadata, by sample id.
     */
    public Map<String, SampleMetadata> getSampleMeta()
    {
        return sampleMeta;
    }
}
