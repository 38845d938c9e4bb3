/*
 * Writes a ScanResult back over its Users row with a prepared UPDATE statement, which Room's
 * update adapter fills for each entity. bind sets the fourteen SET values in the column order of
 * createQuery, then binds the row key as the fifteenth argument. Any null field becomes SQL NULL.
 * The type goes through UserConverter as an integer, and the warnings list goes through
 * StringListConverter as JSON text.
 */
package com.calsato.vew.persistence.room.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.calsato.vew.persistence.room.converters.StringListConverter;
import com.calsato.vew.persistence.room.converters.UserConverter;
import com.calsato.vew.persistence.room.entities.ScanResult;

class UserUpdateAdapter extends EntityDeletionOrUpdateAdapter<ScanResult> {
    final UserDaoImpl this$0;

    UserUpdateAdapter(UserDaoImpl this$0, RoomDatabase database) {
        super(database);
        this.this$0 = this$0;
    }

    @Override
    public void bind(SupportSQLiteStatement statement, ScanResult entity) {
        // Statement indexes are 1-based and must stay in step with the placeholders in
        // createQuery. Adding a column means shifting every later index, including the final key.
        if (entity.getHostname() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getHostname());
        }
        if (entity.getTitle() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getTitle());
        }
        if (entity.getSummary() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getSummary());
        }
        Integer tmp = UserConverter.getUserType(entity.getVerdict());
        // getUserType gives null for a null type, which is bound as NULL; otherwise the integer is
        // bound as a long.
        if (tmp == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, tmp.intValue());
        }
        if (entity.getCreatedAt() == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, entity.getCreatedAt().longValue());
        }
        if (entity.getImageUrl() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getImageUrl());
        }
        if (entity.getFileSize() == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, entity.getFileSize().longValue());
        }
        if (entity.getChecksum() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.getChecksum());
        }
        if (entity.getPath() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.getPath());
        }
        if (entity.getStartTime() == null) {
            statement.bindNull(10);
        } else {
            statement.bindLong(10, entity.getStartTime().longValue());
        }
        if (entity.getEndTime() == null) {
            statement.bindNull(11);
        } else {
            statement.bindLong(11, entity.getEndTime().longValue());
        }
        if (entity.getDurationMs() == null) {
            statement.bindNull(12);
        } else {
            statement.bindLong(12, entity.getDurationMs().longValue());
        }
        if (entity.getErrorMessage() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, entity.getErrorMessage());
        }
        // The warnings list is written as JSON text into the devices column.
        String tmp_1 = StringListConverter.toJsonStringList(entity.getWarnings());
        if (tmp_1 == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, tmp_1);
        }
        // The hostname is bound a second time as the WHERE key, so the row whose user_id equals
        // the entity's hostname is updated and user_id keeps that value. A null hostname compares
        // with = NULL, which matches no row.
        if (entity.getHostname() == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, entity.getHostname());
        }
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint violation stop this statement, undo its change and raise an
        // error, instead of replacing or skipping rows.
        return "UPDATE OR ABORT `Users` SET `user_id` = ?,`account_id` = ?,`user_name` = ?,`type` = ?,`schedule_ts` = ?,`birthday` = ?,`created` = ?,`email` = ?,`gender` = ?,`img_modified` = ?,`last_activity` = ?,`retired` = ?,`time_zone` = ?,`devices` = ? WHERE `user_id` = ?";
    }
}
