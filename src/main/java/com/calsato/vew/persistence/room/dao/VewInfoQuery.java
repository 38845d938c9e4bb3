package com.calsato.vew.persistence.room.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.calsato.vew.persistence.room.converters.JsonCodec;
import com.calsato.vew.persistence.room.entities.Snapshot;

import java.util.concurrent.Callable;

/**
 * Loads the first VewInfo row into a Snapshot, or returns null when there is none. mId is not
 * read back, as Snapshot keeps its revision at 0.
 */
class VewInfoQuery implements Callable<Snapshot> {
    final SampleDao database;
    final RoomSQLiteQuery query;

    VewInfoQuery(SampleDao database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    /**
     * Released only on collection, so call() can run again on the same query.
     */
    @Override
    protected void finalize() {
        this.query.release();
    }

    @Override
    public Snapshot call() {
        Cursor _cursor = DBUtil.query(this.database.database, this.query, false);
        try {
            int _cursorIndexOfCapturedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_ts");
            int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_interval_choices");
            int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_interval_default");
            int _cursorIndexOfMetadata = CursorUtil.getColumnIndexOrThrow(_cursor, "on_demand_rate_limit");
            int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "on_demand_remaining");
            int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "sample_expiry_secs");
            int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            Snapshot _result = null;
            if (_cursor.moveToFirst()) {
                _result = new Snapshot();
                _result.setCapturedAt(_cursor.getLong(_cursorIndexOfCapturedAt));
                _result.setItems(JsonCodec.parseScheduleItemArray(_cursor.getString(_cursorIndexOfItems)));
                _result.setCount(_cursor.getInt(_cursorIndexOfCount));
                _result.setMetadata(JsonCodec.parseScheduleInfo(_cursor.getString(_cursorIndexOfMetadata)));
                _result.setWidth(_cursor.getInt(_cursorIndexOfWidth));
                _result.setHeight(_cursor.getInt(_cursorIndexOfHeight));
                _result.setLabel(_cursor.getString(_cursorIndexOfLabel));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
