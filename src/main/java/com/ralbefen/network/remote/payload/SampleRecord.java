package com.ralbefen.network.remote.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The OCR analysis of one sample, as vew.get_analysis returns it.
 */
public class SampleRecord
{
    @Expose
    @SerializedName( "sample_id" )
    private String sampleId;

    @Expose
    @SerializedName( "type" )
    private String type;

    @Expose
    @SerializedName( "created_ts" )
    private Long createdTs;

    @Expose
    @SerializedName( "updated_ts" )
    private Long updatedTs;

    @Expose
    @SerializedName( "device_id" )
    private String deviceId;

    @Expose
    @SerializedName( "user_id" )
    private String userId;

    @Expose
    @SerializedName( "agent" )
    private String agent;

    @Expose
    @SerializedName( "ocr_hits" )
    private List<EncryptedPayload> ocrHits;

    public String getSampleId()
    {
        return sampleId;
    }

    public String getType()
    {
        return type;
    }

    public Long getCreatedTs()
    {
        return createdTs;
    }

    public Long getUpdatedTs()
    {
        return updatedTs;
    }

    public String getDeviceId()
    {
        return deviceId;
    }

    public String getUserId()
    {
        return userId;
    }

    public String getAgent()
    {
        return agent;
    }

    public List<EncryptedPayload> getOcrHits()
    {
        return ocrHits;
    }
}
