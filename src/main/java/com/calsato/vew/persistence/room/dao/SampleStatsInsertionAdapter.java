package com.calsato.vew.persistence.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calsato.vew.persistence.room.entities.UsageStats;

/**
 * Writes a UsageStats as the SampleStats row of its user (getPackageName()) and date
 * (getDisplayName()), replacing a row with the same key.
 */
class SampleStatsInsertionAdapter extends EntityInsertionAdapter<UsageStats> {
    final SampleDao database;

    SampleStatsInsertionAdapter(SampleDao database, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.database = database;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `SampleStats`(`stats_user_id`,`date`,`count`,`count_scr`,`vew_now`,`vew_auto`,`min_sample_ts`,`max_sample_ts`,`ocr_count`,`ocr_count_scr`,`ocr_cat_custom`,`ocr_cat_profanity`,`ocr_cat_violence`,`ocr_cat_sexual_content`,`ocr_cat_substance_abuse`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, UsageStats value) {
        if (value.getPackageName() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getPackageName());
        }
        if (value.getDisplayName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getDisplayName());
        }
        statement.bindLong(3, value.getStartHour());
        statement.bindLong(4, value.getEndHour());
        statement.bindLong(5, value.getLaunchCount());
        statement.bindLong(6, value.getForegroundSeconds());
        statement.bindLong(7, value.getLastUsed());
        statement.bindLong(8, value.getFirstUsed());
        statement.bindLong(9, value.getDayOfWeek());
        statement.bindLong(10, value.getMinutesUsed());
        statement.bindLong(11, value.getNotificationCount());
        statement.bindLong(12, value.getBlockCount());
        statement.bindLong(13, value.getInteractionCount());
        statement.bindLong(14, value.getScreenTimeSeconds());
        statement.bindLong(15, value.getIdleSeconds());
    }
}
