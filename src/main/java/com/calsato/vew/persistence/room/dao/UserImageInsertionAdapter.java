package com.calsato.vew.persistence.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calsato.vew.persistence.room.entities.Thumbnail;

/**
 * Writes a Thumbnail as the UserImages row of its user, replacing the earlier image.
 */
class UserImageInsertionAdapter extends EntityInsertionAdapter<Thumbnail> {
    final UserDaoImpl database;

    UserImageInsertionAdapter(UserDaoImpl database, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.database = database;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `UserImages`(`image_user_id`,`data`,`image_img_modified`) VALUES (?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Thumbnail value) {
        if (value.getTitle() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getTitle());
        }
        if (value.getEncodedImage() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getEncodedImage());
        }
        statement.bindLong(3, value.getCreatedAt());
    }
}
