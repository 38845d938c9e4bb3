package com.calsato.vew.persistence.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calsato.vew.persistence.room.entities.RunRecord;

/**
 * Writes a RunRecord as an AccountKeys row, replacing the row with the same key_id (getModel()).
 */
class AccountKeyInsertionAdapter extends EntityInsertionAdapter<RunRecord> {
    final SampleDao database;

    AccountKeyInsertionAdapter(SampleDao database, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.database = database;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `AccountKeys`(`created_ts`,`updated_ts`,`key_type`,`key_id`,`priv_key`,`enc_priv`,`key`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, RunRecord value) {
        statement.bindLong(1, value.getDurationMs());
        statement.bindLong(2, value.getTimestamp());
        if (value.getDeviceId() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getDeviceId());
        }
        if (value.getModel() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getModel());
        }
        if (value.getName() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.getName());
        }
        if (value.getVersion() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, value.getVersion());
        }
        if (value.getTag() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, value.getTag());
        }
    }
}
