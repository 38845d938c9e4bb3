/*
 * Room migration whose SQL is in VewDatabase.migrateToV2; the version pair comes from the caller.
 */
package com.calsato.vew.persistence.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration1To2 extends Migration {

  Migration1To2(int startVersion, int endVersion) {
    super(startVersion, endVersion);
  }

  @Override
  public void migrate(SupportSQLiteDatabase database) {
    VewDatabase.migrateToV2(database);
  }
}
