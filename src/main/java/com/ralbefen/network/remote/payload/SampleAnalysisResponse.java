/*
 * Response mapping string keys to SampleRecord values under "sample_analysis"; getSampleAnalysis
 * returns that map, or null when the key is absent.
 */
package com.ralbefen.network.remote.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

@SuppressWarnings("unused")
public class SampleAnalysisResponse
{
    @Expose
    @SerializedName( "sample_analysis" )
    private Map<String, SampleRecord> sampleAnalysis;

    public Map<String, SampleRecord> getSampleAnalysis()
    {
        return sampleAnalysis;
    }
}
