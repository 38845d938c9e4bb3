/*
 * Response mapping string keys to SampleMetadata under "sample_meta"; the getter returns the
 * deserialized map itself, or null if the key is missing.
 */
package com.ralbefen.network.remote.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

@SuppressWarnings("unused")
public class SampleMetaResponse
{
    @Expose
    @SerializedName( "sample_meta" )
    private Map<String, SampleMetadata> sampleMeta;

    public Map<String, SampleMetadata> getSampleMeta()
    {
        return sampleMeta;
    }
}
