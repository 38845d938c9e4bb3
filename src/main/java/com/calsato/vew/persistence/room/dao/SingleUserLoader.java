/*
 * Executes a bound Room query and turns the first row of the Users result into a ScanResult,
 * returning null if there is no row. It reads the same fourteen columns in the same way as the
 * other user loaders here. Text is read with getString, and nullable integers and longs are read
 * only after isNull. The type number goes through UserConverter and the devices JSON through
 * StringListConverter. This loader holds the query until it is garbage collected and releases it
 * in finalize, so repeated calls reuse the same bound arguments.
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

class SingleUserLoader implements Callable<ScanResult> {
    final UserDaoImpl database;

    final RoomSQLiteQuery query;

    SingleUserLoader(UserDaoImpl database, RoomSQLiteQuery query) {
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
        // With false, Room returns the cursor without copying it, so the cursor stays tied to the
        // database until it is closed in the finally block.
        Cursor rowCursor = DBUtil.query(this.database.database, this.query, false);
        try {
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
            // A missing column makes getColumnIndexOrThrow throw before any row is read. A query
            // that drops devices therefore fails rather than leaving warnings unset.
            int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(rowCursor, "devices");
            if (rowCursor.moveToFirst()) {
                result = new ScanResult();
                result.setHostname(rowCursor.getString(_cursorIndexOfHostname));
                result.setTitle(rowCursor.getString(_cursorIndexOfTitle));
                result.setSummary(rowCursor.getString(_cursorIndexOfSummary));
                // A NULL type stays null, and any other integer is handed to UserType.getUser
                // through UserConverter.
                result.setVerdict(rowCursor.isNull(_cursorIndexOfVerdict) ? null : UserConverter.getUserModel(rowCursor.getInt(_cursorIndexOfVerdict)));
                result.setCreatedAt(rowCursor.isNull(_cursorIndexOfCreatedAt) ? null : Long.valueOf(rowCursor.getLong(_cursorIndexOfCreatedAt)));
                result.setImageUrl(rowCursor.getString(_cursorIndexOfImageUrl));
                result.setFileSize(rowCursor.isNull(_cursorIndexOfFileSize) ? null : Long.valueOf(rowCursor.getLong(_cursorIndexOfFileSize)));
                result.setChecksum(rowCursor.getString(_cursorIndexOfChecksum));
                result.setPath(rowCursor.getString(_cursorIndexOfPath2));
                result.setStartTime(rowCursor.isNull(_cursorIndexOfStartTime) ? null : Long.valueOf(rowCursor.getLong(_cursorIndexOfStartTime)));
                result.setEndTime(rowCursor.isNull(_cursorIndexOfEndTime) ? null : Long.valueOf(rowCursor.getLong(_cursorIndexOfEndTime)));
                result.setDurationMs(rowCursor.isNull(_cursorIndexOfDurationMs) ? null : Long.valueOf(rowCursor.getLong(_cursorIndexOfDurationMs)));
                result.setErrorMessage(rowCursor.getString(_cursorIndexOfErrorMessage));
                // A NULL devices column becomes an empty warnings list, not null.
                result.setWarnings(StringListConverter.parseStringList(rowCursor.getString(_cursorIndexOfPath)));
            }
        } finally {
            // Closing in finally frees the cursor even when a lookup or conversion throws.
            rowCursor.close();
        }
        return result;
    }
}
