/*
 * Stores one app session as a mutable record: user and app identity, timing, sync state, the
 * rules, category counts and protection info attached to the session, plus status flags and
 * counters. Fields are filled only through the setters and read back through the getters. The
 * class derives nothing from one field to another.
 */
package com.calsato.vew.persistence.room.entities;

import com.ralbefen.network.remote.payload.CategoryCounts;
import com.ralbefen.network.remote.payload.SampleMetadata;

public class SessionRecord {
    private String userName;
    /**
     * startTime, endTime and durationMs are primitive longs, so an unset value reads as 0 rather
     * than null. durationMs is not computed from the other two.
     */
    private long startTime;
    private long endTime;
    private long durationMs;
    private String packageName;
    private String appName;
    /**
     * lastSyncTime is boxed, unlike the other times, so it can be null, which the primitive times
     * cannot; for this field, null and 0 are different states.
     */
    private Long lastSyncTime;
    /**
     * The arrays are held by reference. setRules and setEvents store the caller's array and the
     * getters return that same array, so element changes made on either side show up in both.
     */
    private SampleMetadata.Screen[] rules;
    private CategoryCounts[] events;
    /**
     * policy stays null until setPolicy is called.
     */
    private SampleMetadata.ProtectionInfo policy;
    private String versionName;
    private String platform;
    private String reason;
    private String imagePath;
    private String token;
    /**
     * If never set, active and locked default to false and count and priority to 0. No range is
     * enforced on count or priority.
     */
    private boolean active;
    private boolean locked;
    private int count;
    private int priority;

    public void setLastSyncTime(Long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setDurationMs(long durationMs) {
        this.durationMs = durationMs;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public CategoryCounts[] getEvents() {
        return events;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Long getLastSyncTime() {
        return lastSyncTime;
    }


    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getCount() {
        return count;
    }

    public SampleMetadata.Screen[] getRules() {
        return rules;
    }

    public String getReason() {
        return this.reason;
    }

    public String getAppName() {
        return this.appName;
    }

    public long getDurationMs() {
        return this.durationMs;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean getActive() {
        return active;
    }

    public boolean getLocked() {
        return locked;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getPriority() {
        return priority;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public SampleMetadata.ProtectionInfo getPolicy() {
        return policy;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setRules(SampleMetadata.Screen[] rules) {
        this.rules = rules;
    }

    public void setPolicy(SampleMetadata.ProtectionInfo policy) {
        this.policy = policy;
    }

    public void setEvents(CategoryCounts[] events) {
        this.events = events;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
