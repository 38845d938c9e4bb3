/*
 * Query body with three optional Long timestamp bounds, given to the constructor, and an optional
 * limit set afterward; all are boxed, so each may be null.
 */
package com.ralbefen.network.remote.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SampleQuery
{
    @Expose
    @SerializedName( "start_after" )
    private Long startAfter;
    @Expose
    @SerializedName( "recent_before" )
    private Long recentBefore;
    @Expose
    @SerializedName( "updated_after" )
    private Long updatedAfter;
    @Expose
    @SerializedName( "sample_ids" )
    private List<String> sampleIds;
    @Expose
    @SerializedName( "limit" )
    private Integer limit;

    public SampleQuery( Long startAfter, Long recentBefore, Long updatedAfter )
    {
        this.startAfter = startAfter;
        this.recentBefore = recentBefore;
        this.updatedAfter = updatedAfter;
    }

    /**
     * Limit stays null until this is called, and passing null clears it again.
     */
    public void setLimit(Integer limit)
    {
        this.limit = limit;
    }
}
