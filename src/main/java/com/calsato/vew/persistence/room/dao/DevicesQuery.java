/*
 * Runs a prepared Room query over Devices columns and converts every row of its cursor into a
 * UserProfile, returning them as an array in cursor order. The constructor takes the owning DAO,
 * whose database field supplies the connection, and the query with its bound arguments. Each call
 * resolves the column indexes by name, then copies each row through UserProfile's setters using
 * the same column-to-property mapping as DeviceQuery. The cursor is closed in a finally block, and
 * the query itself is released only in finalize, so call can be repeated.
 */
package com.calsato.vew.persistence.room.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.calsato.vew.persistence.room.converters.StringListConverter;
import com.calsato.vew.persistence.room.entities.UserProfile;

import java.util.concurrent.Callable;

class DevicesQuery implements Callable<UserProfile[]> {
    final DeviceSkuDaoImpl database;
    /**
     * A prepared statement that is shared across calls and returned to Room only when finalize
     * runs.
     */
    final RoomSQLiteQuery query;

    DevicesQuery(DeviceSkuDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    protected void finalize() {
        // Releases the pooled query when this object is reclaimed; releasing it inside call
        // instead would leave later calls with a released statement.
        this.query.release();
    }

    @Override
    public UserProfile[] call() {
        RoomSQLiteQuery _statement = this.query;
        // Copying is turned off, so the cursor is read live and must be closed in the finally
        // block.
        Cursor _cursor = DBUtil.query(this.database.database, _statement, false);
        try {
            // Each index is resolved by name once per call, and the lookup throws if the query's
            // result lacks the column. The local names do not follow the columns; for example,
            // _cursorIndexOfFirstName is the index of device_id.
            int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
            int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
            int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "app");
            int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version");
            int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
            int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_activity");
            int _cursorIndexOfRegison = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
            int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "management_removed");
            int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "meid");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
            int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "model_name");
            int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
            int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
            int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "os_version");
            int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "retired");
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
            int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "udid");
            int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
            int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            int _cursorIndexOfReferrer = CursorUtil.getColumnIndexOrThrow(_cursor, "fcm_token");
            // The array is sized from getCount before the loop, so its length equals the row
            // count, and an empty result gives a zero-length array rather than null.
            UserProfile[] _result = new UserProfile[_cursor.getCount()];
            int _index = 0;
            // The cursor starts before the first row, so the first moveToNext lands on row 0. With
            // 3 rows, _index takes the values 0, 1 and 2 and finishes at 3.
            while (_cursor.moveToNext()) {
                Integer _tmpAge;
                UserProfile _item = new UserProfile();
                _item.setNickname(_cursor.getString(_cursorIndexOfFirstName));
                _item.setEmail(_cursor.getString(_cursorIndexOfLastName));
                _item.setPhone(_cursor.getString(_cursorIndexOfPhone));
                _item.setFirstName(_cursor.getString(_cursorIndexOfEmail));
                _item.setLastName(_cursor.getString(_cursorIndexOfAvatarUrl));
                // The created column feeds userId, and the isNull check keeps a NULL as null
                // instead of turning it into a number.
                Long _tmpUserId2 = _cursor.isNull(_cursorIndexOfUserId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUserId));
                _item.setUserId(_tmpUserId2);
                _item.setAvatarUrl(_cursor.getString(_cursorIndexOfPassword));
                _item.setUpdatedAt(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUpdatedAt)));
                _item.setBio(_cursor.getString(_cursorIndexOfRegison));
                // management_removed becomes verified: NULL stays null, 0 becomes false and any
                // nonzero value becomes true.
                Integer _tmpVerified = _cursor.isNull(_cursorIndexOfVerified) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfVerified));
                _item.setVerified(_tmpVerified == null ? null : Boolean.valueOf(_tmpVerified.intValue() != 0));
                _item.setCity(_cursor.getString(_cursorIndexOfCity));
                _item.setRegion(_cursor.getString(_cursorIndexOfTitle));
                _item.setCountry(_cursor.getString(_cursorIndexOfNickname));
                _item.setStreet(_cursor.getString(_cursorIndexOfStreet));
                _item.setNote(_cursor.getString(_cursorIndexOfNote));
                _item.setTitle(_cursor.getString(_cursorIndexOfBio));
                Long _tmpExpiresAt = _cursor.isNull(_cursorIndexOfExpiresAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfExpiresAt));
                _item.setExpiresAt(_tmpExpiresAt);
                _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
                // The nullable type column becomes age, and a NULL yields a null age rather than a
                // default integer.
                if (!_cursor.isNull(_cursorIndexOfAge)) {
                    _tmpAge = Integer.valueOf(_cursor.getInt(_cursorIndexOfAge));
                } else {
                    _tmpAge = null;
                }
                _item.setAge(_tmpAge);
                _item.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
                // The users text is turned back into the tags list by
                // StringListConverter.parseStringList.
                _item.setTags(StringListConverter.parseStringList(_cursor.getString(_cursorIndexOfTags)));
                _item.setTimezone(_cursor.getString(_cursorIndexOfTimezone));
                _item.setReferrer(_cursor.getString(_cursorIndexOfReferrer));
                _result[_index] = _item;
                _index++;
            }
            return _result;
        } finally {
            // The cursor is closed whether the loop finishes or a conversion throws.
            _cursor.close();
        }
    }
}
