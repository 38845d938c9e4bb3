/*
 * Holds a policy's settings as a mutable bean: top-level identity and timestamp fields, plus
 * nested groups for schedule, keyed automations, analysis and filters. The nested classes carry
 * Gson @Expose and @SerializedName annotations that map their fields to snake_case JSON keys such
 * as "interval_secs", while the outer fields carry no annotations. Every getter returns the stored
 * reference, so lists and maps read from it are the same objects held here. No field gets a value
 * unless a setter or deserializer sets it.
 */
package com.calsato.vew.persistence.room.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralbefen.network.remote.filter.category.FilterCategory;
import com.ralbefen.network.remote.filter.category.SamplingMode;

import java.util.List;
import java.util.Map;

public class PolicySettings {
    private String userName;
    private String deviceId;
    /**
     * createdAt and updatedAt are boxed Longs, so they stay null until set; nothing in this class
     * stamps them.
     */
    private Long createdAt;
    private Long updatedAt;
    private String policyName;
    private String description;
    /**
     * This enabled flag is a Boolean that may be null, separate from the one inside
     * ScheduleSettings; unboxing getEnabled() without a null check throws NullPointerException.
     */
    private Boolean enabled;
    private ScheduleSettings schedule;
    /**
     * Each key maps to an AutomatedSettings whose only content is a ScheduleSettings, so an
     * automation is read as automations.get(key).getSchedule(), and either step may yield null.
     */
    private Map<String, AutomatedSettings> automations;
    private AnalysisSettings analysis;
    private FilterSettings filters;

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public Map<String, AutomatedSettings> getAutomations() {
        return automations;
    }

    public FilterSettings getFilters() {
        return filters;
    }

    public String getPolicyName() {
        return policyName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public Long getUpdatedAt() {
        return updatedAt;
    }

    public String getUserName() {
        return userName;
    }

    public String getDescription() {
        return description;
    }

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    public AnalysisSettings getAnalysis() {
        return analysis;
    }

    public ScheduleSettings getSchedule() {
        return schedule;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setSchedule(ScheduleSettings schedule) {
        this.schedule = schedule;
    }

    public void setAutomations(Map<String, AutomatedSettings> automations) {
        this.automations = automations;
    }

    public void setAnalysis(AnalysisSettings analysis) {
        this.analysis = analysis;
    }

    public void setFilters(FilterSettings filters) {
        this.filters = filters;
    }

    /**
     * Term lists and categories are kept exactly as given; no deduplication, trimming or ordering
     * is applied here.
     */
    public final static class FilterSettings {
        @Expose @SerializedName("ignore_terms") private List<String> ignoreTerms;
        @Expose @SerializedName("custom_terms") private List<String> customTerms;
        @Expose @SerializedName("categories") private List<FilterCategory> categories;

        public List<String> getCustomTerms() {
            return customTerms;
        }

        public List<FilterCategory> getCategories() {
            return categories;
        }
        public List<String> getIgnoreTerms() {
            return ignoreTerms;
        }

        public void setCustomTerms(List<String> customTerms) {
            this.customTerms = customTerms;
        }

        public void setCategories(List<FilterCategory> categories) {
            this.categories = categories;
        }


        public void setIgnoreTerms(List<String> ignoreTerms) {
            this.ignoreTerms = ignoreTerms;
        }
    }

    public final static class AnalysisSettings {
        @Expose @SerializedName("quality") private String quality;
        @Expose @SerializedName("analyses") private List<String> analyses;

        public void setQuality(String quality) {
            this.quality = quality;
        }

        public String getQuality() {
            return quality;
        }

        public List<String> getAnalyses() {
            return analyses;
        }

        public void setAnalyses(List<String> analyses) {
            this.analyses = analyses;
        }
    }

    public static class AutomatedSettings {
        /**
         * The JSON key "automated" is mapped onto a field named schedule, so the payload key and
         * the Java name differ.
         */
        @Expose @SerializedName("automated") private ScheduleSettings schedule;

        public ScheduleSettings getSchedule() {
            return schedule;
        }

        public void setSchedule(ScheduleSettings schedule) {
            this.schedule = schedule;
        }
    }

    public final static class ScheduleSettings {
        @Expose @SerializedName("enabled") private Boolean enabled;
        @Expose @SerializedName("user_enabled") private Boolean userEnabled;
        /**
         * spreadAlgorithm and spreadValue are stored independently; nothing here ties the allowed
         * value to the chosen SamplingMode.
         */
        @Expose @SerializedName("spread_alg") private SamplingMode spreadAlgorithm;
        /**
         * Read from key "interval_secs"; nothing here converts it to other units or checks that it
         * is positive.
         */
        @Expose @SerializedName("interval_secs") private Integer intervalSecs;
        @Expose @SerializedName("spread_val") private Integer spreadValue;

        /**
         * Setters take primitives while the fields and getters are boxed. A setter can therefore
         * never store null, but a field that no setter or deserializer filled stays null, so check
         * the getters before unboxing.
         */
        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setUserEnabled(boolean userEnabled) {
            this.userEnabled = userEnabled;
        }

        public Integer getSpreadValue() {
            return spreadValue;
        }

        public Boolean getEnabled() {
            return enabled;
        }

        public Boolean getUserEnabled() {
            return userEnabled;
        }

        public Integer getIntervalSecs() {
            return intervalSecs;
        }

        public SamplingMode getSpreadAlgorithm() {
            return spreadAlgorithm;
        }

        public void setIntervalSecs(int intervalSecs) {
            this.intervalSecs = intervalSecs;
        }

        public void setSpreadValue(int spreadValue) {
            this.spreadValue = spreadValue;
        }

        public void setSpreadAlgorithm(SamplingMode spreadAlgorithm) {
            this.spreadAlgorithm = spreadAlgorithm;
        }
    }
}
