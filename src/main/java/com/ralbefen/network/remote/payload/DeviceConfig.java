package com.ralbefen.network.remote.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralbefen.network.remote.filter.category.FilterCategory;
import com.ralbefen.network.remote.filter.category.SamplingMode;

import java.util.List;
import java.util.Map;

/**
 * The capture and OCR configuration of one child or device (vew.get_device_config, vew.update_config).
 */
public class DeviceConfig
{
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
    @SerializedName( "requested_by" )
    private String requestedBy;

    @Expose
    @SerializedName( "user_id" )
    private String userId;

    @Expose
    @SerializedName( "agent" )
    private String agent;

    @Expose
    @SerializedName( "is_device_config" )
    private Boolean isDeviceConfig;

    @Expose
    @SerializedName( "automated" )
    private AutomatedConfig automated;

    @Expose
    @SerializedName( "device_overrides" )
    private Map<String, DeviceOverride> deviceOverrides;

    @Expose
    @SerializedName( "args" )
    private ArgsConfig args;

    @Expose
    @SerializedName( "ocr" )
    private OcrConfig ocr;

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public Long getCreatedTs()
    {
        return createdTs;
    }

    public void setCreatedTs(Long createdTs)
    {
        this.createdTs = createdTs;
    }

    public Long getUpdatedTs()
    {
        return updatedTs;
    }

    public void setUpdatedTs(Long updatedTs)
    {
        this.updatedTs = updatedTs;
    }

    public String getRequestedBy()
    {
        return requestedBy;
    }

    public void setRequestedBy(String requestedBy)
    {
        this.requestedBy = requestedBy;
    }

    public String getUserId()
    {
        return userId;
    }

    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    public String getAgent()
    {
        return agent;
    }

    public void setAgent(String agent)
    {
        this.agent = agent;
    }

    public Boolean getIsDeviceConfig()
    {
        return isDeviceConfig;
    }

    public void setIsDeviceConfig(Boolean isDeviceConfig)
    {
        this.isDeviceConfig = isDeviceConfig;
    }

    public AutomatedConfig getAutomated()
    {
        return automated;
    }

    public void setAutomated(AutomatedConfig automated)
    {
        this.automated = automated;
    }

    public Map<String, DeviceOverride> getDeviceOverrides()
    {
        return deviceOverrides;
    }

    public void setDeviceOverrides(Map<String, DeviceOverride> deviceOverrides)
    {
        this.deviceOverrides = deviceOverrides;
    }

    public ArgsConfig getArgs()
    {
        return args;
    }

    public void setArgs(ArgsConfig args)
    {
        this.args = args;
    }

    public OcrConfig getOcr()
    {
        return ocr;
    }

    public void setOcr(OcrConfig ocr)
    {
        this.ocr = ocr;
    }

    public static class AutomatedConfig
    {
        @Expose
        @SerializedName( "enabled" )
        private Boolean enabled;

        @Expose
        @SerializedName( "user_enabled" )
        private Boolean userEnabled;

        @Expose
        @SerializedName( "interval_secs" )
        private Integer intervalSecs;

        @Expose
        @SerializedName( "spread_alg" )
        private SamplingMode spreadAlg;

        @Expose
        @SerializedName( "spread_val" )
        private Integer spreadVal;

        public Boolean getEnabled()
        {
            return enabled;
        }

        public void setEnabled(Boolean enabled)
        {
            this.enabled = enabled;
        }

        public Boolean getUserEnabled()
        {
            return userEnabled;
        }

        public void setUserEnabled(Boolean userEnabled)
        {
            this.userEnabled = userEnabled;
        }

        public Integer getIntervalSecs()
        {
            return intervalSecs;
        }

        public void setIntervalSecs(Integer intervalSecs)
        {
            this.intervalSecs = intervalSecs;
        }

        public SamplingMode getSpreadAlg()
        {
            return spreadAlg;
        }

        public void setSpreadAlg(SamplingMode spreadAlg)
        {
            this.spreadAlg = spreadAlg;
        }

        public Integer getSpreadVal()
        {
            return spreadVal;
        }

        public void setSpreadVal(Integer spreadVal)
        {
            this.spreadVal = spreadVal;
        }
    }

    public static class DeviceOverride
    {
        @Expose
        @SerializedName( "automated" )
        private AutomatedConfig automated;

        public AutomatedConfig getAutomated()
        {
            return automated;
        }

        public void setAutomated(AutomatedConfig automated)
        {
            this.automated = automated;
        }
    }

    public static class ArgsConfig
    {
        @Expose
        @SerializedName( "quality" )
        private String quality;

        @Expose
        @SerializedName( "analyses" )
        private List<String> analyses;

        public String getQuality()
        {
            return quality;
        }

        public void setQuality(String quality)
        {
            this.quality = quality;
        }

        public List<String> getAnalyses()
        {
            return analyses;
        }

        public void setAnalyses(List<String> analyses)
        {
            this.analyses = analyses;
        }
    }

    public static class OcrConfig
    {
        @Expose
        @SerializedName( "categories" )
        private List<FilterCategory> categories;

        @Expose
        @SerializedName( "custom_terms" )
        private List<String> customTerms;

        @Expose
        @SerializedName( "ignore_terms" )
        private List<String> ignoreTerms;

        public List<FilterCategory> getCategories()
        {
            return categories;
        }

        public void setCategories(List<FilterCategory> categories)
        {
            this.categories = categories;
        }

        public List<String> getCustomTerms()
        {
            return customTerms;
        }

        public void setCustomTerms(List<String> customTerms)
        {
            this.customTerms = customTerms;
        }

        public List<String> getIgnoreTerms()
        {
            return ignoreTerms;
        }

        public void setIgnoreTerms(List<String> ignoreTerms)
        {
            this.ignoreTerms = ignoreTerms;
        }
    }
}
