package com.ralbefen.network.remote.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * The sample statistics of one user, keyed by day (yyyy-MM-dd).
 */
public class StatsReport
{
    @Expose
    @SerializedName( "stats" )
    private Map<String, SampleStats> stats;

    public Map<String, SampleStats> getStats()
    {
        return stats;
    }
}
