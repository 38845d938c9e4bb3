/*
 * Gson-mapped record describing one sample: its ids, timestamps, agent, deletion flag,
 * per-category counts, an optional error, request info, its screens and protection data made of a
 * scheme, keys and ivs. An instance comes either from deserialization, through the package-private
 * no-arg constructor, or from the public constructor that fills only sampleInfo, screens and
 * protection, after which setters add ids, timestamps, agent and the count summary. Some getters
 * turn boxed nulls into 0 or false so callers need not check for null.
 */
package com.ralbefen.network.remote.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class SampleMetadata
{
    @Expose
    @SerializedName( "type" )
    private String type;
    @Expose
    @SerializedName( "sample_id" )
    private String sampleId;
    /**
     * Primitive, unlike createdTs and updatedTs, so an absent "sample_ts" reads as 0.
     */
    @Expose
    @SerializedName( "sample_ts" )
    private long sampleTs;
    /**
     * Boxed so the JSON may omit it; getCreatedTs and getUpdatedTs turn null into 0L.
     */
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
    /**
     * Left boxed, and getDeleted passes null through, so callers must tell a missing flag apart
     * from false.
     */
    @Expose
    @SerializedName( "deleted" )
    private Boolean deleted;
    /**
     * Each list item is one CategoryCounts, a map from FilterCategory to a count.
     */
    @Expose
    @SerializedName( "ocr_summary" )
    private List<CategoryCounts> ocrSummary;
    @Expose
    @SerializedName( "error" )
    private SampleError error;
    @Expose
    @SerializedName( "sample_info" )
    private SampleInfo sampleInfo;
    @Expose
    @SerializedName( "screens" )
    private List<Screen> screens;
    @Expose
    @SerializedName( "protection" )
    private ProtectionInfo protection;

    /**
     * Package-private no-arg constructor for Gson or same-package code; every field starts null or
     * 0.
     */
    SampleMetadata()
    {
    }

    public void setSampleTs( long sampleTs )
    {
        this.sampleTs = sampleTs;
    }

    public long getCreatedTs()
    {
        // Unboxing null would throw, so a missing created timestamp becomes 0L; for example, JSON
        // without "created_ts" gives 0.
        return createdTs != null ? createdTs : 0L;
    }

    public void setSampleId( String sampleId )
    {
        this.sampleId = sampleId;
    }

    public void setUserId( String userId )
    {
        this.userId = userId;
    }

    public List<CategoryCounts> getOcrSummary()
    {
        return ocrSummary;
    }

    public ProtectionInfo getProtection()
    {
        return protection;
    }

    public String getSampleId()
    {
        return sampleId;
    }

    public SampleInfo getSampleInfo()
    {
        return sampleInfo;
    }

    public long getSampleTs()
    {
        return sampleTs;
    }

    public List<Screen> getScreens()
    {
        return screens;
    }

    public String getType()
    {
        return type;
    }

    public long getUpdatedTs()
    {
        // Same null-to-0L rule as getCreatedTs, applied to a missing "updated_ts".
        return updatedTs != null ? updatedTs : 0L;
    }

    public String getUserId()
    {
        return userId;
    }

    public Boolean getDeleted()
    {
        return deleted;
    }

    /**
     * Fills only info, screens and protection. sampleId, userId, deviceId, agent, sampleTs and
     * ocrSummary can be set afterward through setters, while type, createdTs, updatedTs, deleted
     * and error have no setter and stay null.
     */
    public SampleMetadata( SampleInfo sampleInfo, List<Screen> screens, ProtectionInfo protectionInfo )
    {
        this.sampleInfo = sampleInfo;
        this.screens = screens;
        this.protection = protectionInfo;
    }

    public String getAgent()
    {
        return agent;
    }

    public void setDeviceId(String deviceId)
    {
        this.deviceId = deviceId;
    }

    public String getDeviceId()
    {
        return deviceId;
    }

    public SampleError getError()
    {
        return error;
    }

    public void setAgent(String agent)
    {
        this.agent = agent;
    }

    public void setOcrSummary( List<CategoryCounts> ocrSummary )
    {
        this.ocrSummary = ocrSummary;
    }


    /**
     * Request details of the sample: who asked, two optional timestamps and a screen count.
     */
    public static class SampleInfo
    {
        @Expose
        @SerializedName( "requested_by" )
        private String requestedBy;
        @Expose
        @SerializedName( "request_ts" )
        private Long requestTs;
        @Expose
        @SerializedName( "auto_ts" )
        private Long autoTs;
        /**
         * Primitive int, so getScreenCount returns 0 when "screen_count" is absent; nothing here
         * checks it against the length of the screens list.
         */
        @Expose
        @SerializedName( "screen_count" )
        private int screenCount;

        public void setRequestedBy( String requestedBy )
        {
            this.requestedBy = requestedBy;
        }

        public Long getRequestTs()
        {
            return requestTs;
        }

        public String getRequestedBy()
        {
            return requestedBy;
        }

        public void setAutoTs( Long autoTs )
        {
            this.autoTs = autoTs;
        }

        public void setRequestTs( Long requestTs )
        {
            this.requestTs = requestTs;
        }

        public int getScreenCount()
        {
            return screenCount;
        }
    }

    /**
     * Per-screen entry holding an id, dimensions and sizes for the full image, an original size,
     * compression attributes and thumbnail data; the setters take primitive longs and box them
     * into the Long fields.
     */
    public static class Screen
    {
        @Expose
        @SerializedName( "screen_id" )
        private String screenId;
        @Expose
        @SerializedName( "screen_dim" )
        private String screenDim;
        @Expose
        @SerializedName( "thumbnail_dim" )
        private String thumbnailDim;
        @Expose
        @SerializedName( "deleted" )
        private Boolean deleted;
        @Expose
        @SerializedName( "screen_size" )
        private Long screenSize;
        @Expose
        @SerializedName( "screen_size_orig" )
        private Long screenSizeOrig;
        @Expose
        @SerializedName( "screen_comp_attrs" )
        private String screenCompAttrs;
        @Expose
        @SerializedName( "thumbnail_size" )
        private Long thumbnailSize;

        public boolean isDeleted()
        {
            // Treats a missing flag as not deleted: null gives false, and Boolean.TRUE gives true.
            return deleted != null && deleted;
        }

        public void setThumbnailDim( String thumbnailDim )
        {
            this.thumbnailDim = thumbnailDim;
        }

        public void setThumbnailSize( long thumbnailSize )
        {
            this.thumbnailSize = thumbnailSize;
        }

        public void setScreenDim( String screenDim )
        {
            this.screenDim = screenDim;
        }

        public void setScreenSizeOrig( long screenSizeOrig )
        {
            this.screenSizeOrig = screenSizeOrig;
        }

        public void setScreenSize( long screenSize )
        {
            this.screenSize = screenSize;
        }
    }

    /**
     * Names a protection scheme and holds two string-to-string maps, keys and ivs.
     */
    public static class ProtectionInfo
    {
        @Expose
        @SerializedName( "scheme" )
        private String scheme;
        @Expose
        @SerializedName( "keys" )
        private Map<String, String> keys;
        @Expose
        @SerializedName( "ivs" )
        private Map<String, String> ivs;

        /**
         * No-arg constructor for deserialization or an empty holder; all three fields stay null.
         */
        public ProtectionInfo()
        {
        }

        public Map<String, String> getIvs()
        {
            return ivs;
        }

        public Map<String, String> getKeys()
        {
            return keys;
        }

        public String getScheme()
        {
            return scheme;
        }

        /**
         * Stores the given map references as passed, without copying, and leaves scheme null.
         */
        public ProtectionInfo( Map<String, String> keys, Map<String, String> ivs )
        {
            this.keys = keys;
            this.ivs = ivs;
        }

    }

    /**
     * Error details attached to a sample, each a string read from "msg", "errno" and "trace"; it
     * is read-only and filled only by deserialization.
     */
    public static class SampleError{
        @Expose
        @SerializedName( "msg" )
        private String msg;
        @Expose
        @SerializedName( "errno" )
        private String errno;
        @Expose
        @SerializedName( "trace" )
        private String trace;

        public String getMsg()
        {
            return msg;
        }

        public String getErrno()
        {
            return errno;
        }

        public String getTrace()
        {
            return trace;
        }
    }
}
