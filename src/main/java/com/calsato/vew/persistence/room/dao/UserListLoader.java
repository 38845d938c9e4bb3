/*
 * Executes a bound Room query and maps every row of the Users result into a ScanResult, returning
 * them as an array in cursor order. Column indexes are looked up once before the loop and reused
 * for each row. Each column gets the same conversion as in the single-row user loaders. The query
 * is kept for the loader's lifetime and released in finalize, so call may be repeated with the
 * same arguments.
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

class UserListLoader implements Callable<ScanResult[]> {
    final UserDaoImpl database;

    final RoomSQLiteQuery query;

    UserListLoader(UserDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    protected void finalize() {
        this.query.release();
    }

    @Override
    public ScanResult[] call() {
        // The false argument means the cursor is used as returned, not copied into memory first.
        Cursor rowCursor = DBUtil.query(this.database.database, this.query, false);
        ScanResult[] _result;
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
            int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(rowCursor, "devices");
            // The array is sized from the row count before iterating, so an empty result gives a
            // zero-length array, never null. For example, three rows fill indexes 0, 1 and 2.
            _result = new ScanResult[rowCursor.getCount()];
            int _index = 0;
            // A fresh cursor sits before the first row, so moveToNext visits row 0 first and
            // returns false after the last row.
            while (rowCursor.moveToNext()) {
                // Each row gets its own ScanResult. A NULL type, schedule_ts, created,
                // img_modified, last_activity or retired stays null because each is checked with
                // isNull before getInt or getLong.
                ScanResult _item = new ScanResult();
                _item.setHostname(rowCursor.getString(_cursorIndexOfHostname));
                _item.setTitle(rowCursor.getString(_cursorIndexOfTitle));
                _item.setSummary(rowCursor.getString(_cursorIndexOfSummary));
                _item.setVerdict(rowCursor.isNull(_cursorIndexOfVerdict) ? null : UserConverter.getUserModel(rowCursor.getInt(_cursorIndexOfVerdict)));
                _item.setCreatedAt(rowCursor.isNull(_cursorIndexOfCreatedAt) ? null : Long.valueOf(rowCursor.getLong(_cursorIndexOfCreatedAt)));
                _item.setImageUrl(rowCursor.getString(_cursorIndexOfImageUrl));
                _item.setFileSize(rowCursor.isNull(_cursorIndexOfFileSize) ? null : Long.valueOf(rowCursor.getLong(_cursorIndexOfFileSize)));
                _item.setChecksum(rowCursor.getString(_cursorIndexOfChecksum));
                _item.setPath(rowCursor.getString(_cursorIndexOfPath2));
                _item.setStartTime(rowCursor.isNull(_cursorIndexOfStartTime) ? null : Long.valueOf(rowCursor.getLong(_cursorIndexOfStartTime)));
                _item.setEndTime(rowCursor.isNull(_cursorIndexOfEndTime) ? null : Long.valueOf(rowCursor.getLong(_cursorIndexOfEndTime)));
                _item.setDurationMs(rowCursor.isNull(_cursorIndexOfDurationMs) ? null : Long.valueOf(rowCursor.getLong(_cursorIndexOfDurationMs)));
                _item.setErrorMessage(rowCursor.getString(_cursorIndexOfErrorMessage));
                // The devices JSON becomes the warnings list, and a NULL column gives an empty
                // list.
                _item.setWarnings(StringListConverter.parseStringList(rowCursor.getString(_cursorIndexOfPath)));
                _result[_index] = _item;
                _index++;
            }
        } finally {
            // The cursor is closed in finally, so an exception thrown mid-loop does not leak it.
            rowCursor.close();
        }
        return _result;
    }
}
