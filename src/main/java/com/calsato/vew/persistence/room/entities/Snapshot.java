/*
 * Holds one captured state: a revision number, width and height, a count, a capture time as a
 * long, a label, a rate-limit object and an array of interval choices. All fields are plain
 * storage with setters, except revision, which only the constructor writes.
 */
package com.calsato.vew.persistence.room.entities;

import com.ralbefen.network.remote.payload.RemoteConfig;

public class Snapshot {
    private int revision;
    private int width;
    private int height;
    private int count;
    private long capturedAt;
    private String label;
    private RemoteConfig.RateLimit metadata;
    private RemoteConfig.IntervalChoice[] items;

    /**
     * Setting revision to 0 matches the int default. Since no setter exists, getRevision returns 0
     * for objects built through this constructor.
     */
    public Snapshot() {
        this.revision = 0;
    }

    public void setCapturedAt(long capturedAt) {
        this.capturedAt = capturedAt;
    }

    public int getCount() {
        return count;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public RemoteConfig.RateLimit getMetadata() {
        return metadata;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getLabel() {
        return label;
    }

    /**
     * The caller's array is stored as is and getItems returns that same array, so the caller and
     * this object share its elements.
     */
    public void setItems(RemoteConfig.IntervalChoice[] items) {
        this.items = items;
    }

    public long getCapturedAt() {
        return capturedAt;
    }

    public int getRevision() {
        return revision;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void placeholder(int count) {
        // No-op; the argument is ignored.
    }

    public void setMetadata(RemoteConfig.RateLimit metadata) {
        this.metadata = metadata;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public RemoteConfig.IntervalChoice[] getItems() {
        return items;
    }
}
