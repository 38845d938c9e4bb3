/*
 * Runs a prepared Room query and maps only its first row from the Users columns into a ScanResult,
 * or returns null when the query yields no rows. Column names are resolved to indexes once, then
 * each value is read with the conversion its type needs. Strings are read directly, nullable
 * numbers go through an isNull check, the type column goes through UserConverter and the devices
 * JSON goes through StringListConverter. The loader owns the query object and releases it only
 * when the loader is finalized. Nothing in call releases it, so call can run repeatedly against
 * the same bound query.
 */
package com.calsato.vew.persistence.room.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.calsato.vew.persistence.room.converters.StringListConverter;
import com.calsato.vew.persistence.room.converters.UserConverter;
import com.calsato.vew.persistence.room.entities.ScanResult;

import java.util.concurrent.Callable;

class FirstUserLoader implements Callable<ScanResult> {
    final UserDaoImpl database;

    final RoomSQLiteQuery query;

    FirstUserLoader(UserDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    protected void finalize() {
        this.query.release();
    }

    @Override
    public ScanResult call() {
        ScanResult result = null;
        // The false argument asks Room not to copy the result into memory, so the live cursor is
        // read directly and must be closed below.
        Cursor rowCursor = DBUtil.query(this.database.database, this.query, false);
        try {
            // Each lookup throws if the query does not select that column, so the SELECT must
            // include all fourteen names even though only the first row is read.
            int _cursorIndexOfHostname = CursorUtil.getColumnIndexOrThrow(rowCursor, "user_id");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(rowCursor, "account_id");
            int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(rowCursor, "user_name");
            int _cursorIndexOfVerdict = CursorUtil.getColumnIndexOrThrow(rowCursor, "type");
            int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(rowCursor, "schedule_ts");
            int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(rowCursor, "birthday");
            int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(rowCursor, "created");
            int _cursorIndexOfChecksum = CursorUtil.getColumnIndexOrThrow(rowCursor, "email");
            int _cursorIndexOfPath2 = CursorUtil.getColumnIndexOrThrow(rowCursor, "gender");
            int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(rowCursor, "img_modified");
            int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(rowCursor, "last_activity");
            int _cursorIndexOfDurationMs = CursorUtil.getColumnIndexOrThrow(rowCursor, "retired");
            int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(rowCursor, "time_zone");
            int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(rowCursor, "devices");
            // Rows after the first are ignored, and an empty cursor leaves result null.
            if (rowCursor.moveToFirst()) {
                result = new ScanResult();
                result.setHostname(rowCursor.getString(_cursorIndexOfHostname));
                result.setTitle(rowCursor.getString(_cursorIndexOfTitle));
                result.setSummary(rowCursor.getString(_cursorIndexOfSummary));
                result.setVerdict(rowCursor.isNull(_cursorIndexOfVerdict) ? null : UserConverter.getUserModel(rowCursor.getInt(_cursorIndexOfVerdict)));
                // The isNull check keeps a SQL NULL as a null Long, since getLong cannot return
                // null. A NULL schedule_ts therefore gives a null createdAt.
                result.setCreatedAt(rowCursor.isNull(_cursorIndexOfCreatedAt) ? null : Long.valueOf(rowCursor.getLong(_cursorIndexOfCreatedAt)));
                result.setImageUrl(rowCursor.getString(_cursorIndexOfImageUrl));
                result.setFileSize(rowCursor.isNull(_cursorIndexOfFileSize) ? null : Long.valueOf(rowCursor.getLong(_cursorIndexOfFileSize)));
                result.setChecksum(rowCursor.getString(_cursorIndexOfChecksum));
                result.setPath(rowCursor.getString(_cursorIndexOfPath2));
                result.setStartTime(rowCursor.isNull(_cursorIndexOfStartTime) ? null : Long.valueOf(rowCursor.getLong(_cursorIndexOfStartTime)));
                result.setEndTime(rowCursor.isNull(_cursorIndexOfEndTime) ? null : Long.valueOf(rowCursor.getLong(_cursorIndexOfEndTime)));
                result.setDurationMs(rowCursor.isNull(_cursorIndexOfDurationMs) ? null : Long.valueOf(rowCursor.getLong(_cursorIndexOfDurationMs)));
                result.setErrorMessage(rowCursor.getString(_cursorIndexOfErrorMessage));
                result.setWarnings(StringListConverter.parseStringList(rowCursor.getString(_cursorIndexOfPath)));
            }
        } finally {
            rowCursor.close();
        }
        return result;
    }
}
