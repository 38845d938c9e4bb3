package com.calsato.vew.persistence.room.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes every SampleStats row of the user bound as the single argument.
 */
class SampleStatsDeleteQuery extends SharedSQLiteStatement {
    final SampleDao database;

    SampleStatsDeleteQuery(SampleDao database, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.database = database;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM SampleStats WHERE stats_user_id = ?";
    }
}
