package com.calsato.vew.repository;

import com.calsato.vew.persistence.room.entities.AnalysisEntity;
import com.calsato.vew.persistence.room.entities.SessionRecord;

import java.util.List;

/**
 * One sample's metadata with its analyses (at most one row, keyed by the sample id).
 */
public class MetadataBundle {
    private SessionRecord sample;
    private List<AnalysisEntity> words;

    public SessionRecord getSample() {
        return sample;
    }

    public void setSample(SessionRecord sample) {
        this.sample = sample;
    }

    public List<AnalysisEntity> getWords() {
        return words;
    }

    public void setWords(List<AnalysisEntity> words) {
        this.words = words;
    }
}
