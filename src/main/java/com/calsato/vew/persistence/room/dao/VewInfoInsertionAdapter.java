package com.calsato.vew.persistence.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calsato.vew.persistence.room.converters.JsonCodec;
import com.calsato.vew.persistence.room.entities.Snapshot;

/**
 * Writes a Snapshot as the VewInfo row keyed by its revision, replacing the earlier one.
 */
class VewInfoInsertionAdapter extends EntityInsertionAdapter<Snapshot> {
    final SampleDao database;

    VewInfoInsertionAdapter(SampleDao database, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.database = database;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `VewInfo`(`mId`,`created_ts`,`auto_interval_choices`,`auto_interval_default`,`on_demand_rate_limit`,`on_demand_remaining`,`sample_expiry_secs`,`type`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Snapshot value) {
        statement.bindLong(1, value.getRevision());
        statement.bindLong(2, value.getCapturedAt());
        String _tmp = JsonCodec.toJsonScheduleItemArray(value.getItems());
        if (_tmp == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, _tmp);
        }
        statement.bindLong(4, value.getCount());
        String _tmp_1 = JsonCodec.toJsonScheduleInfo(value.getMetadata());
        if (_tmp_1 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, _tmp_1);
        }
        statement.bindLong(6, value.getWidth());
        statement.bindLong(7, value.getHeight());
        if (value.getLabel() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, value.getLabel());
        }
    }
}
