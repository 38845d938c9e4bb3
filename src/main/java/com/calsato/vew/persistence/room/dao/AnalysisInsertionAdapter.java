package com.calsato.vew.persistence.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calsato.vew.persistence.room.converters.JsonCodec;
import com.calsato.vew.persistence.room.entities.AnalysisEntity;

/**
 * Writes an AnalysisEntity as the Analyses row of its sample (getLabel()), replacing a row with the
 * same id. The columns are the ones SamplesByUserQuery reads back under analysis_ names.
 */
class AnalysisInsertionAdapter extends EntityInsertionAdapter<AnalysisEntity> {
    final SampleDao database;

    AnalysisInsertionAdapter(SampleDao database, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.database = database;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `Analyses`(`sample_id`,`type`,`created_ts`,`updated_ts`,`device_id`,`user_id`,`agent`,`ocr_hits`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, AnalysisEntity value) {
        MetadataInsertionAdapter.bindString(statement, 1, value.getLabel());
        MetadataInsertionAdapter.bindString(statement, 2, value.getTitle());
        if (value.getStartedAt() == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, value.getStartedAt());
        }
        if (value.getFinishedAt() == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, value.getFinishedAt());
        }
        MetadataInsertionAdapter.bindString(statement, 5, value.getStatus());
        MetadataInsertionAdapter.bindString(statement, 6, value.getDescription());
        MetadataInsertionAdapter.bindString(statement, 7, value.getLocale());
        MetadataInsertionAdapter.bindString(statement, 8, JsonCodec.toJsonRemoteUserArray(value.getHits()));
    }
}
