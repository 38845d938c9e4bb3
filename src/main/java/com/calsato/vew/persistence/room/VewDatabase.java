/*
 * Room database for the app, stored in vew.db. It names the four DAO kinds, which VewDatabase_Impl
 * builds, and carries the SQL that moves a version 1 file to version 2.
 */
package com.calsato.vew.persistence.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.calsato.vew.persistence.room.dao.AppDao;
import com.calsato.vew.persistence.room.dao.SyncDao;
import com.calsato.vew.persistence.room.dao.UserConfigDao;
import com.calsato.vew.persistence.room.dao.UserDao;

public abstract class VewDatabase extends RoomDatabase {

  public static final Migration MIGRATION_1_2 = new Migration1To2(1, 2);

  static void migrateToV2(SupportSQLiteDatabase database) {
    // IF NOT EXISTS lets this statement succeed when VewInfo is already present.
    database.execSQL(
        "CREATE TABLE IF NOT EXISTS `VewInfo` (`mId` INTEGER NOT NULL, `created_ts` INTEGER NOT NULL, `auto_interval_choices` TEXT, `auto_interval_default` INTEGER NOT NULL, `on_demand_rate_limit` TEXT, `on_demand_remaining` INTEGER NOT NULL, `sample_expiry_secs` INTEGER NOT NULL, `type` TEXT, PRIMARY KEY(`mId`))"
    );

    // SQLite adds one column per ALTER TABLE. The added columns allow NULL, so rows that already
    // exist get NULL in them.
    database.execSQL("ALTER TABLE `Devices` ADD `user_id` TEXT");
    database.execSQL("ALTER TABLE `UserConfig` ADD `device_overrides` TEXT");
    database.execSQL("ALTER TABLE `UserConfig` ADD `is_device_config` INTEGER");
  }

  /**
   * Opens the app's database file; a version 1 file is moved to version 2 by MIGRATION_1_2.
   */
  public static VewDatabase create(Context context) {
    // Room throws when it opens a file whose version has no migration path to the current one; the
    // only path given here is from 1 to 2.
    return Room.databaseBuilder(context, VewDatabase.class, "vew.db")
        .addMigrations(MIGRATION_1_2)
        .build();
  }

    public abstract AppDao getSampleDao();

    public abstract UserDao getUserDao();

    public abstract UserConfigDao getDeviceDao();

    public abstract SyncDao getVewInfoDao();

}
