package com.calsato.vew.repository;

import com.calsato.vew.persistence.room.entities.ScanResult;
import com.calsato.vew.persistence.room.entities.Thumbnail;
import com.calsato.vew.persistence.room.entities.UsageStats;

/**
 * One user (entity) with its image (schedule) and one day's stats (settings). Image and stats may
 * be null.
 */
public class ListItemHolder {
    private ScanResult entity;
    private Thumbnail schedule;
    private UsageStats settings;

    public ScanResult getEntity() {
        return entity;
    }

    public void setEntity(ScanResult entity) {
        this.entity = entity;
    }

    public Thumbnail getSchedule() {
        return schedule;
    }

    public void setSchedule(Thumbnail schedule) {
        this.schedule = schedule;
    }

    public UsageStats getSettings() {
        return settings;
    }

    public void setSettings(UsageStats settings) {
        this.settings = settings;
    }
}
