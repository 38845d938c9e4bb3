/*
 * Runs a prepared Room query over SkuStates columns and builds one Account per row by passing
 * sku_id, expiration, source and cancelled, in that order, to Account's constructor. The results
 * come back as an array in cursor order. The cursor is closed in finally after each call, and the
 * query is released only in finalize, so repeated calls reuse it.
 */
package com.calsato.vew.persistence.room.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.calsato.vew.persistence.room.entities.Account;

import java.util.concurrent.Callable;

class SkuStatesQuery implements Callable<Account[]> {
    final DeviceSkuDaoImpl database;
    final RoomSQLiteQuery query;

    SkuStatesQuery(DeviceSkuDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    protected void finalize() {
        // Releasing the query here rather than in call keeps it valid for every call made before
        // this object is collected.
        this.query.release();
    }

    @Override
    public Account[] call() {
        RoomSQLiteQuery _statement = this.query;
        Cursor _cursor = DBUtil.query(this.database.database, _statement, false);
        try {
            int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_id");
            int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
            int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            int _cursorIndexOfCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelled");
            // The array is sized from getCount, so an empty table yields a zero-length array.
            Account[] _result = new Account[_cursor.getCount()];
            int _index = 0;
            while (_cursor.moveToNext()) {
                Long _tmpUserId;
                String skuId = _cursor.getString(_cursorIndexOfSkuId);
                // A NULL expiration becomes a null Long instead of a number.
                if (_cursor.isNull(_cursorIndexOfExpiration)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = Long.valueOf(_cursor.getLong(_cursorIndexOfExpiration));
                }
                String name = _cursor.getString(_cursorIndexOfSource);
                // Any nonzero cancelled value, for example 1, becomes true; the column is read
                // without an isNull check.
                boolean linked = _cursor.getInt(_cursorIndexOfCancelled) != 0;
                _result[_index] = new Account(skuId, _tmpUserId, name, linked);
                _index++;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
