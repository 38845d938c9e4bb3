/*
 * Records the outcome of scanning one item: its source host and path, descriptive text, file
 * facts, timing, an optional error message, a verdict and a list of warnings, all mutable through
 * setters. Only warnings gets a value at construction; every other reference field starts null.
 */
package com.calsato.vew.persistence.room.entities;

import com.ralbefen.network.model.types.UserType;

import java.util.ArrayList;
import java.util.List;

public class ScanResult {
    private String hostname;
    private String title;
    private String summary;
    private String imageUrl;
    private String checksum;
    private String path;
    private String mimeType;
    /**
     * createdAt and the other Long fields are boxed, so null means not set rather than zero.
     */
    private Long createdAt;
    /**
     * durationMs is stored on its own and is not derived from startTime and endTime, so the three
     * can disagree unless the caller keeps them in step.
     */
    private Long durationMs;
    private Long startTime;
    private Long endTime;
    private Long fileSize;
    private String errorMessage;
    /**
     * verdict stays null until setVerdict is called.
     */
    private UserType verdict;
    private List<String> warnings;

    /**
     * Starting warnings as an empty ArrayList lets callers add to getWarnings() right away without
     * a null check. setWarnings can still replace it with null or with an unmodifiable list.
     */
    public ScanResult() {
        warnings = new ArrayList<>();
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public String getPath() {
        return path;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getMimeType() {
        return mimeType;
    }

    public Long getDurationMs() {
        return durationMs;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public UserType getVerdict() {
        return verdict;
    }

    public String getHostname() {
        return hostname;
    }

    public String getSummary() {
        return summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setDurationMs(Long durationMs) {
        this.durationMs = durationMs;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setVerdict(UserType verdict) {
        this.verdict = verdict;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    /**
     * Returns the live list, not a copy, so adding or removing through it changes this result.
     */
    public List<String> getWarnings() {
        return warnings;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public void setWarnings(List<String> warnings) {
        this.warnings = warnings;
    }
}
