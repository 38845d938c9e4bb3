/*
 * Response wrapper mapping "sample_stats" to a StatsReport, returned unchanged, or null when the
 * key is missing.
 */
package com.ralbefen.network.remote.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SampleStatsResponse
{
    @Expose
    @SerializedName("sample_stats")
    private StatsReport sampleStats;

    public StatsReport getSampleStats()
    {
        return sampleStats;
    }
}
