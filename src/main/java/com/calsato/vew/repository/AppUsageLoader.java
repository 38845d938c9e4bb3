/*
 * Turns a user's stored session samples into timeline rows, one row for each rule that is not
 * deleted. loadUsage subscribes to the DAO's live query for the user. On each emission it converts
 * the rows on the executor and hands the list to observers through postValue. The retention
 * setting from ConfigRepository is read twice: once for the query cutoff, and again on each
 * emission to set the recent flag.
 */
package com.calsato.vew.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.annimon.stream.Stream;
import com.calsato.vew.persistence.room.dao.AppDao;
import com.calsato.vew.persistence.room.entities.AnalysisEntity;
import com.calsato.vew.persistence.room.entities.SessionRecord;
import com.calsato.vew.ui.history.TimelineItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class AppUsageLoader {
    private Executor executor;
    private ConfigRepository settings;
    private AppDao database;

    public AppUsageLoader(Executor executor,
                          ConfigRepository settings,
                          AppDao database) {
        this.executor = executor;
        this.settings = settings;
        this.database = database;
    }

    public LiveData<List<TimelineItem>> loadUsage(String accountId) {
        MediatorLiveData<List<TimelineItem>> result = new MediatorLiveData<>();
        // The cutoff is fixed when loadUsage is called, so a later retention change does not alter
        // this query.
        long cutoff = settings.getCutoffTime();
        result.addSource(database.getLiveSamplesByUser(accountId, cutoff), usages -> executor.execute(() -> {
            List<TimelineItem> items = toUsageItems(usages);
            result.postValue(items);
        }));
        return result;
    }

    private List<TimelineItem> toUsageItems(MetadataBundle[] usages) {
        List<TimelineItem> items = new ArrayList<>(usages.length);
        long cutoff = cutoffTime();
        Stream.of(usages).forEach(usage -> {
            SessionRecord sample = usage.getSample();
            // Only the first analysis entry is attached to the rows; an empty list gives a null
            // word.
            AnalysisEntity word = usage.getWords().size() > 0 ? usage.getWords().get(0) : null;
            boolean recent = isRecent(sample, cutoff);
            int count = sample.getCount();
            // Index i must stay below the length of the rules array. Each surviving index becomes
            // its own item, so a sample with count 3 and rule 1 deleted yields items for indexes 0
            // and 2.
            for (int i=0; i<count; i++) {
                if (!sample.getRules()[i].isDeleted()) {
                    items.add(new TimelineItem(sample, word, recent, i));
                }
            }
        });
        return items;
    }

    private long cutoffTime() {
        int seconds = settings.getRetentionSeconds();
        return System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(seconds);
    }

    private boolean isRecent(SessionRecord sample, long cutoff) {
        long when = sample.getStartTime();
        // True when the sample started less than a day after the cutoff. With a 7-day retention
        // that means any start earlier than six days ago.
        return cutoff + TimeUnit.DAYS.toMillis(1) > when;
    }
}
