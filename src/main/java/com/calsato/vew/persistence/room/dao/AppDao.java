package com.calsato.vew.persistence.room.dao;

import androidx.lifecycle.LiveData;

import com.calsato.vew.persistence.room.entities.AnalysisEntity;
import com.calsato.vew.persistence.room.entities.CategoryValue;
import com.calsato.vew.persistence.room.entities.RunRecord;
import com.calsato.vew.persistence.room.entities.SessionRecord;
import com.calsato.vew.persistence.room.entities.Snapshot;
import com.calsato.vew.persistence.room.entities.UsageStats;
import com.calsato.vew.repository.MetadataBundle;
import com.ralbefen.network.remote.payload.CategoryCounts;

/**
 * The account key pair, the sample timeline with its analyses, the app's remote settings and the
 * per-day sample statistics.
 */
public abstract class AppDao {

    public abstract RunRecord getCurrentAccount();

    public abstract void insertAccount(RunRecord account);

    /**
     * The most recently updated key pair, as it changes.
     */
    public abstract LiveData<RunRecord> getLiveCurrentAccount();

    /**
     * Samples of the user taken after cutoffMs, newest first, each with its analysis if any.
     */
    public abstract LiveData<MetadataBundle[]> getLiveSamplesByUser(final String userId, final long cutoffMs);

    /**
     * Stores the samples, replacing those with the same id (which drops their analyses).
     */
    public abstract void insertSamples(SessionRecord[] samples);

    /**
     * Stores the analyses of samples already stored.
     */
    public abstract void insertAnalyses(AnalysisEntity[] analyses);

    /**
     * The user's OCR hits per category, summed over the stored statistics days.
     */
    public abstract LiveData<CategoryCounts> getLiveCategoryCounts(final String userId);

    public abstract LiveData<Snapshot> getLiveSettings();

    public abstract void insertSettings(Snapshot settings);

    /**
     * Replaces the stored statistics of the user with the given days.
     */
    public abstract void upsertUserStats(final String userId, UsageStats[] stats);

    /**
     * The phrase as the Glossary lists it, in any category; null when it is not listed.
     */
    public abstract String getGlossaryPhrase(final String phrase);

    /**
     * Stores the glossary's phrases, keeping those already stored.
     */
    public abstract void insertGlossary(CategoryValue[] phrases);
}
