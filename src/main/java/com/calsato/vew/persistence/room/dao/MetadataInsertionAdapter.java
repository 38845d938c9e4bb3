package com.calsato.vew.persistence.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calsato.vew.persistence.room.converters.JsonCodec;
import com.calsato.vew.persistence.room.entities.SessionRecord;

/**
 * Writes a SessionRecord as the Metadata row of its sample (getToken()), replacing a row with the
 * same id. The columns are the ones SamplesByUserQuery reads back.
 */
class MetadataInsertionAdapter extends EntityInsertionAdapter<SessionRecord> {
    final SampleDao database;

    MetadataInsertionAdapter(SampleDao database, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.database = database;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `Metadata`(`sample_id`,`requested_by`,`request_ts`,`type`,`sample_ts`,`created_ts`,`updated_ts`,`device_id`,`user_id`,`agent`,`deleted`,`sampleCount`,`screens`,`protection`,`ocr_summary`,`error_number`,`error_msg`,`error_trace`,`is_temp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, SessionRecord value) {
        bindString(statement, 1, value.getToken());
        bindString(statement, 2, value.getUserName());
        if (value.getLastSyncTime() == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, value.getLastSyncTime());
        }
        bindString(statement, 4, value.getAppName());
        statement.bindLong(5, value.getStartTime());
        statement.bindLong(6, value.getEndTime());
        statement.bindLong(7, value.getDurationMs());
        bindString(statement, 8, value.getPackageName());
        bindString(statement, 9, value.getVersionName());
        bindString(statement, 10, value.getPlatform());
        statement.bindLong(11, value.getActive() ? 1 : 0);
        statement.bindLong(12, value.getCount());
        statement.bindString(13, JsonCodec.toJsonRemoteTypeArray(value.getRules()));
        statement.bindString(14, JsonCodec.toJsonRemoteType(value.getPolicy()));
        bindString(statement, 15, JsonCodec.toJsonRemoteDeviceArray(value.getEvents()));
        statement.bindLong(16, value.getPriority());
        bindString(statement, 17, value.getImagePath());
        bindString(statement, 18, value.getReason());
        statement.bindLong(19, value.getLocked() ? 1 : 0);
    }

    static void bindString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
