package com.ralbefen.network.remote.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of vew.get_vew_info: the choices and limits the server sets for the app.
 */
public class RemoteConfig
{
    @Expose
    @SerializedName( "type" )
    private String type;

    @Expose
    @SerializedName( "created_ts" )
    private long createdTs;

    @Expose
    @SerializedName( "auto_interval_choices" )
    private IntervalChoice[] autoIntervalChoices;

    @Expose
    @SerializedName( "auto_interval_default" )
    private int autoIntervalDefault;

    @Expose
    @SerializedName( "on_demand_rate_limit" )
    private RateLimit onDemandRateLimit;

    @Expose
    @SerializedName( "on_demand_remaining" )
    private int onDemandRemaining;

    @Expose
    @SerializedName( "sample_expiry_secs" )
    private int sampleExpirySecs;

    public String getType()
    {
        return type;
    }

    public long getCreatedTs()
    {
        return createdTs;
    }

    public IntervalChoice[] getAutoIntervalChoices()
    {
        return autoIntervalChoices;
    }

    public int getAutoIntervalDefault()
    {
        return autoIntervalDefault;
    }

    public RateLimit getOnDemandRateLimit()
    {
        return onDemandRateLimit;
    }

    public int getOnDemandRemaining()
    {
        return onDemandRemaining;
    }

    public int getSampleExpirySecs()
    {
        return sampleExpirySecs;
    }

    public static class IntervalChoice
    {
        @Expose
        @SerializedName( "interval_secs" )
        private int intervalSecs;

        public int getIntervalSecs()
        {
            return intervalSecs;
        }
    }

    /**
     * How many on-demand requests a period allows.
     */
    public static class RateLimit
    {
        @Expose
        @SerializedName( "count" )
        private int count;

        @Expose
        @SerializedName( "period_secs" )
        private long periodSecs;

        public int getCount()
        {
            return count;
        }

        public long getPeriodSecs()
        {
            return periodSecs;
        }
    }
}
