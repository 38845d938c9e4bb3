package com.calsato.vew.persistence.room.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.calsato.vew.persistence.room.converters.JsonCodec;
import com.calsato.vew.persistence.room.entities.AnalysisEntity;
import com.calsato.vew.persistence.room.entities.SessionRecord;
import com.calsato.vew.repository.MetadataBundle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps each Metadata row, left-joined with its Analyses row under analysis_ names, to a
 * MetadataBundle. words holds the analysis, or is empty when the sample has none.
 */
class SamplesByUserQuery implements Callable<MetadataBundle[]> {
    final SampleDao database;
    final RoomSQLiteQuery query;

    SamplesByUserQuery(SampleDao database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    /**
     * Released only on collection, so call() can run again on the same bound query.
     */
    @Override
    protected void finalize() {
        this.query.release();
    }

    @Override
    public MetadataBundle[] call() {
        Cursor _cursor = DBUtil.query(this.database.database, this.query, false);
        try {
            int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "sample_id");
            int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "requested_by");
            int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "request_ts");
            int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sample_ts");
            int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_ts");
            int _cursorIndexOfDurationMs = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_ts");
            int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "agent");
            int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted");
            int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "sampleCount");
            int _cursorIndexOfRules = CursorUtil.getColumnIndexOrThrow(_cursor, "screens");
            int _cursorIndexOfPolicy = CursorUtil.getColumnIndexOrThrow(_cursor, "protection");
            int _cursorIndexOfEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "ocr_summary");
            int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "error_number");
            int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "error_msg");
            int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "error_trace");
            int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_temp");
            int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "analysis_sample_id");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "analysis_type");
            int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "analysis_created_ts");
            int _cursorIndexOfFinishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "analysis_updated_ts");
            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "analysis_device_id");
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "analysis_user_id");
            int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "analysis_agent");
            int _cursorIndexOfHits = CursorUtil.getColumnIndexOrThrow(_cursor, "analysis_ocr_hits");
            MetadataBundle[] _result = new MetadataBundle[_cursor.getCount()];
            int _index = 0;
            while (_cursor.moveToNext()) {
                SessionRecord _sample = new SessionRecord();
                _sample.setToken(_cursor.getString(_cursorIndexOfToken));
                _sample.setUserName(_cursor.getString(_cursorIndexOfUserName));
                _sample.setLastSyncTime(_cursor.isNull(_cursorIndexOfLastSyncTime) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLastSyncTime)));
                _sample.setAppName(_cursor.getString(_cursorIndexOfAppName));
                _sample.setStartTime(_cursor.getLong(_cursorIndexOfStartTime));
                _sample.setEndTime(_cursor.getLong(_cursorIndexOfEndTime));
                _sample.setDurationMs(_cursor.getLong(_cursorIndexOfDurationMs));
                _sample.setPackageName(_cursor.getString(_cursorIndexOfPackageName));
                _sample.setVersionName(_cursor.getString(_cursorIndexOfVersionName));
                _sample.setPlatform(_cursor.getString(_cursorIndexOfPlatform));
                _sample.setActive(_cursor.getInt(_cursorIndexOfActive) != 0);
                _sample.setCount(_cursor.getInt(_cursorIndexOfCount));
                _sample.setRules(JsonCodec.parseRemoteTypeArray(_cursor.getString(_cursorIndexOfRules)));
                _sample.setPolicy(JsonCodec.parseRemoteType(_cursor.getString(_cursorIndexOfPolicy)));
                _sample.setEvents(JsonCodec.parseRemoteDeviceArray(_cursor.getString(_cursorIndexOfEvents)));
                _sample.setPriority(_cursor.getInt(_cursorIndexOfPriority));
                _sample.setImagePath(_cursor.getString(_cursorIndexOfImagePath));
                _sample.setReason(_cursor.getString(_cursorIndexOfReason));
                _sample.setLocked(_cursor.getInt(_cursorIndexOfLocked) != 0);
                List<AnalysisEntity> _words = new ArrayList<>(1);
                // The analysis key is NULL only when the left join found no Analyses row.
                if (!_cursor.isNull(_cursorIndexOfLabel)) {
                    AnalysisEntity _word = new AnalysisEntity();
                    _word.setLabel(_cursor.getString(_cursorIndexOfLabel));
                    _word.setTitle(_cursor.getString(_cursorIndexOfTitle));
                    _word.setStartedAt(_cursor.isNull(_cursorIndexOfStartedAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfStartedAt)));
                    _word.setFinishedAt(_cursor.isNull(_cursorIndexOfFinishedAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfFinishedAt)));
                    _word.setStatus(_cursor.getString(_cursorIndexOfStatus));
                    _word.setDescription(_cursor.getString(_cursorIndexOfDescription));
                    _word.setLocale(_cursor.getString(_cursorIndexOfLocale));
                    _word.setHits(JsonCodec.parseRemoteUserArray(_cursor.getString(_cursorIndexOfHits)));
                    _words.add(_word);
                }
                MetadataBundle _item = new MetadataBundle();
                _item.setSample(_sample);
                _item.setWords(_words);
                _result[_index] = _item;
                _index++;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
