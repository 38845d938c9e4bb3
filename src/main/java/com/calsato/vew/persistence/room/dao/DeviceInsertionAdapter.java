/*
 * Writes a UserProfile into the Devices table through Room's insertion adapter. createQuery
 * supplies an INSERT OR REPLACE with 23 placeholders, and bind fills them from the profile's
 * getters in column order. A row that clashes with an existing key is replaced rather than
 * rejected, so saving the same device again overwrites it. Absent values are bound as SQL NULL.
 * The verified flag is stored as 1 or 0, and the tags list is stored as the single string that
 * StringListConverter.toJsonStringList returns.
 */
package com.calsato.vew.persistence.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calsato.vew.persistence.room.converters.StringListConverter;
import com.calsato.vew.persistence.room.entities.UserProfile;

class DeviceInsertionAdapter extends EntityInsertionAdapter<UserProfile> {
    final DeviceSkuDaoImpl database;

    DeviceInsertionAdapter(DeviceSkuDaoImpl database, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.database = database;
    }

    @Override
    public String createQuery() {
        // The column order here fixes the placeholder indexes used in bind: index 1 is device_id,
        // 6 is created, 21 is users and 23 is fcm_token. Adding or reordering a column means
        // shifting every bind index after it.
        return "INSERT OR REPLACE INTO `Devices`(`device_id`,`account_id`,`user_id`,`app`,`app_version`,`created`,`imei`,`last_activity`,`make`,`management_removed`,`meid`,`model`,`model_name`,`display_name`,`os`,`os_version`,`retired`,`serial`,`type`,`udid`,`users`,`version`,`fcm_token`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, UserProfile value) {
        if (value.getNickname() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getNickname());
        }
        if (value.getEmail() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getEmail());
        }
        if (value.getPrimaryPhone() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getPrimaryPhone());
        }
        if (value.getFirstName() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getFirstName());
        }
        if (value.getLastName() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.getLastName());
        }
        if (value.getUserId() == null) {
            statement.bindNull(6);
        } else {
            // The Long is bound with bindLong, and a null id stays NULL rather than becoming 0.
            statement.bindLong(6, value.getUserId().longValue());
        }
        if (value.getAvatarUrl() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, value.getAvatarUrl());
        }
        if (value.getUpdatedAt() == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, value.getUpdatedAt().longValue());
        }
        if (value.getBio() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, value.getBio());
        }
        // The nullable Boolean is first folded into a nullable Integer so that all three states
        // survive. Null becomes NULL, true becomes 1 and false becomes 0, and the readers turn any
        // nonzero value back into true.
        Integer _tmp;
        if (value.getVerified() == null) {
            _tmp = null;
        } else {
            _tmp = value.getVerified().booleanValue() ? 1 : 0;
        }
        if (_tmp == null) {
            statement.bindNull(10);
        } else {
            statement.bindLong(10, (long) _tmp.intValue());
        }
        if (value.getCity() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, value.getCity());
        }
        if (value.getRegion() == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, value.getRegion());
        }
        if (value.getCountry() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, value.getCountry());
        }
        if (value.getStreet() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, value.getStreet());
        }
        if (value.getNote() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, value.getNote());
        }
        if (value.getTitle() == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, value.getTitle());
        }
        if (value.getExpiresAt() == null) {
            statement.bindNull(17);
        } else {
            statement.bindLong(17, value.getExpiresAt().longValue());
        }
        if (value.getDescription() == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, value.getDescription());
        }
        if (value.getAge() == null) {
            statement.bindNull(19);
        } else {
            // The Integer age is widened to long because SQLite statements bind all whole numbers
            // as long.
            statement.bindLong(19, (long) value.getAge().intValue());
        }
        if (value.getLanguage() == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, value.getLanguage());
        }
        // Whatever string the converter produces for the tags list is stored in the users column,
        // and a null result from the converter is bound as NULL.
        String _tmp2 = StringListConverter.toJsonStringList(value.getTags());
        if (_tmp2 == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, _tmp2);
        }
        if (value.getTimezone() == null) {
            statement.bindNull(22);
        } else {
            statement.bindString(22, value.getTimezone());
        }
        if (value.getReferrer() == null) {
            statement.bindNull(23);
        } else {
            statement.bindString(23, value.getReferrer());
        }
    }
}
