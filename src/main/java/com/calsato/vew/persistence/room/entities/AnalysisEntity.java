/*
 * Holds one analysis record that EntityMapperImpl builds from a network SampleRecord. The record's
 * id, type, timestamps, device id, user id, agent and hit payloads land in the fields below. It is
 * a plain mutable holder with no checks on any field.
 */
package com.calsato.vew.persistence.room.entities;

import com.ralbefen.network.remote.payload.EncryptedPayload;

public class AnalysisEntity {

    private String label;
    private String locale;
    private String title;
    private String status;
    private String description;
    /**
     * Boxed Long, so a timestamp missing from the source stays null here instead of becoming 0.
     */
    private Long startedAt;
    private Long finishedAt;
    /**
     * Stored and returned by reference: setHits keeps the caller's array, so later edits to that
     * array show through getHits.
     */
    private EncryptedPayload[] hits;

    public void setStartedAt(Long startedAt) {
        this.startedAt = startedAt;
    }

    public Long getStartedAt() {
        return startedAt;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }

    public Long getFinishedAt() {
        return finishedAt;
    }

    public String getDescription() {
        return description;
    }

    public String getLocale() {
        return locale;
    }

    public void setFinishedAt(Long finishedAt) {
        this.finishedAt = finishedAt;
    }

    public String getStatus() {
        return status;
    }

    public EncryptedPayload[] getHits() {
        return hits;
    }

    public void setDescription(String desc) {
        this.description = desc;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setHits(EncryptedPayload[] hits) {
        this.hits = hits;
    }
}
