package com.calsato.vew.persistence.room.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.calsato.vew.persistence.room.converters.JsonCodec;
import com.calsato.vew.persistence.room.entities.PolicySettings;

import java.util.concurrent.Callable;

/**
 * Loads at most one UserConfig row into a PolicySettings, or returns null when there is no row.
 * Columns are read with the converters the UserConfig adapters write with.
 */
class UserConfigQuery implements Callable<PolicySettings> {
    final UserConfigDaoImpl database;
    final RoomSQLiteQuery query;

    UserConfigQuery(UserConfigDaoImpl database, RoomSQLiteQuery query) {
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
    public PolicySettings call() {
        Cursor _cursor = DBUtil.query(this.database.database, this.query, false);
        try {
            int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_ts");
            int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_ts");
            int _cursorIndexOfPolicyName = CursorUtil.getColumnIndexOrThrow(_cursor, "requested_by");
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "agent");
            int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "is_device_config");
            int _cursorIndexOfSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "automated");
            int _cursorIndexOfAutomations = CursorUtil.getColumnIndexOrThrow(_cursor, "device_overrides");
            int _cursorIndexOfAnalysis = CursorUtil.getColumnIndexOrThrow(_cursor, "args");
            int _cursorIndexOfFilters = CursorUtil.getColumnIndexOrThrow(_cursor, "ocr");
            PolicySettings _result = null;
            if (_cursor.moveToFirst()) {
                _result = new PolicySettings();
                _result.setUserName(_cursor.getString(_cursorIndexOfUserName));
                _result.setDeviceId(_cursor.getString(_cursorIndexOfDeviceId));
                _result.setCreatedAt(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreatedAt)));
                _result.setUpdatedAt(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUpdatedAt)));
                _result.setPolicyName(_cursor.getString(_cursorIndexOfPolicyName));
                _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
                // NULL stays a null Boolean; otherwise nonzero is true.
                _result.setEnabled(_cursor.isNull(_cursorIndexOfEnabled) ? null : Boolean.valueOf(_cursor.getInt(_cursorIndexOfEnabled) != 0));
                _result.setSchedule(JsonCodec.parseUserPolicy(_cursor.getString(_cursorIndexOfSchedule)));
                _result.setAutomations(JsonCodec.parseUserMap(_cursor.getString(_cursorIndexOfAutomations)));
                _result.setAnalysis(JsonCodec.parseUserSettings(_cursor.getString(_cursorIndexOfAnalysis)));
                _result.setFilters(JsonCodec.parseUserSchedule(_cursor.getString(_cursorIndexOfFilters)));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
