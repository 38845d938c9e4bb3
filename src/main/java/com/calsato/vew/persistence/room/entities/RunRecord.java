/*
 * Plain mutable holder that EntityMapperImpl fills from a KeyRecord and reads back when building
 * one, with no validation on any field.
 */
package com.calsato.vew.persistence.room.entities;

public class RunRecord {

    private String tag;
    /**
     * Has no counterpart in either mapper direction, so only direct calls to setName fill it.
     */
    private String name;
    private String model;
    private String version;
    private String deviceId;
    /**
     * These primitive longs start at 0 on a new record rather than null, so "unset" and zero look
     * the same.
     */
    private long timestamp;
    private long durationMs;

    public long getDurationMs() {
        return durationMs;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setDurationMs(long d) {
        this.durationMs = d;
    }

    public void setModel(String m) {
        this.model = m;
    }

    public String getModel() {
        return model;
    }

    public void setName(String n) {
        this.name = n;
    }

    public void setTag(String t) {
        this.tag = t;
    }

    public void setVersion(String v) {
        this.version = v;
    }

    public String getVersion() {
        return version;
    }
}
