package com.calsato.vew.repository;

import com.calsato.vew.persistence.room.entities.Account;
import com.calsato.vew.persistence.room.entities.SettingsRecord;

/**
 * One SKU definition (profile) joined with its SKU state (config). Either part may be null.
 */
public class SettingsBundle {
    private SettingsRecord profile;
    private Account config;

    public SettingsRecord getProfile() {
        return profile;
    }

    public void setProfile(SettingsRecord profile) {
        this.profile = profile;
    }

    public Account getConfig() {
        return config;
    }

    public void setConfig(Account config) {
        this.config = config;
    }
}
