/*
 * Runs a prepared Room query against Devices columns and turns the first row of its cursor into a
 * UserProfile, or returns null when there are no rows. The owning DAO and the already-bound query
 * come in through the constructor. call opens a cursor on the DAO's database field, resolves each
 * column by name, copies the values through UserProfile's setters and closes the cursor in a
 * finally block. The query is released only in finalize, so the same object can run call again and
 * get a fresh cursor each time.
 */
package com.calsato.vew.persistence.room.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.calsato.vew.persistence.room.converters.StringListConverter;
import com.calsato.vew.persistence.room.entities.UserProfile;

import java.util.concurrent.Callable;

class DeviceQuery implements Callable<UserProfile> {
    final DeviceSkuDaoImpl database;
    /**
     * A prepared statement whose arguments are already bound; call reuses it on each run, and only
     * finalize releases it.
     */
    final RoomSQLiteQuery query;

    DeviceQuery(DeviceSkuDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    protected void finalize() {
        this.query.release();
    }

    @Override
    public UserProfile call() {
        RoomSQLiteQuery _statement = this.query;
        // The false argument turns cursor copying off, so the cursor reads directly from the
        // database and has to be closed by the finally block below.
        Cursor _cursor = DBUtil.query(this.database.database, _statement, false);
        try {
            // Column positions are looked up by name once, before any row is read, and a missing
            // column throws instead of reading the wrong data. The local variable names do not
            // follow the columns: _cursorIndexOfFirstName holds the index of device_id, and
            // _cursorIndexOfEmail holds the index of app.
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
            UserProfile _result;
            // Only the first row is read and any further rows are ignored; an empty result yields
            // null instead of a profile.
            if (_cursor.moveToFirst()) {
                UserProfile _result2 = new UserProfile();
                _result2.setNickname(_cursor.getString(_cursorIndexOfFirstName));
                _result2.setEmail(_cursor.getString(_cursorIndexOfLastName));
                _result2.setPhone(_cursor.getString(_cursorIndexOfPhone));
                _result2.setFirstName(_cursor.getString(_cursorIndexOfEmail));
                _result2.setLastName(_cursor.getString(_cursorIndexOfAvatarUrl));
                // The numeric columns are checked with isNull first, so a NULL created value
                // becomes a null userId rather than whatever getLong would return for it.
                _result2.setUserId(_cursor.isNull(_cursorIndexOfUserId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUserId)));
                _result2.setAvatarUrl(_cursor.getString(_cursorIndexOfPassword));
                _result2.setUpdatedAt(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUpdatedAt)));
                _result2.setBio(_cursor.getString(_cursorIndexOfRegison));
                // management_removed is read as a nullable Integer and then mapped to Boolean:
                // NULL stays null, 0 becomes false, and any other value, for example 2, becomes
                // true.
                Integer _tmp = _cursor.isNull(_cursorIndexOfVerified) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfVerified));
                _result2.setVerified(_tmp == null ? null : Boolean.valueOf(_tmp.intValue() != 0));
                _result2.setCity(_cursor.getString(_cursorIndexOfCity));
                _result2.setRegion(_cursor.getString(_cursorIndexOfTitle));
                _result2.setCountry(_cursor.getString(_cursorIndexOfNickname));
                _result2.setStreet(_cursor.getString(_cursorIndexOfStreet));
                _result2.setNote(_cursor.getString(_cursorIndexOfNote));
                _result2.setTitle(_cursor.getString(_cursorIndexOfBio));
                _result2.setExpiresAt(_cursor.isNull(_cursorIndexOfExpiresAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfExpiresAt)));
                _result2.setDescription(_cursor.getString(_cursorIndexOfDescription));
                _result2.setAge(_cursor.isNull(_cursorIndexOfAge) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfAge)));
                _result2.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
                // The text in the users column is parsed back into the tags list by
                // StringListConverter, the counterpart of toJsonStringList on the write side.
                _result2.setTags(StringListConverter.parseStringList(_cursor.getString(_cursorIndexOfTags)));
                _result2.setTimezone(_cursor.getString(_cursorIndexOfTimezone));
                _result2.setReferrer(_cursor.getString(_cursorIndexOfReferrer));
                _result = _result2;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor in finally frees it even when a column lookup or a conversion
            // throws.
            _cursor.close();
        }
    }
}
