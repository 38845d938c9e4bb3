/*
 * Deletes one UserConfig row per PolicySettings, matching user_id against the value returned by
 * getUserName.
 */
package com.calsato.vew.persistence.room.dao;

import com.calsato.vew.persistence.room.entities.PolicySettings;

@SuppressWarnings({"deprecation", "SingleStatementInBlock", "unchecked"})
class UserConfigDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<PolicySettings> {
  final UserConfigDaoImpl dao;

  UserConfigDeleteAdapter(UserConfigDaoImpl dao, androidx.room.RoomDatabase db) {
    super(db);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `UserConfig` WHERE `user_id` = ?";
  }

  @Override
  public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, PolicySettings value) {
    // A null user name is bound as NULL, and user_id = NULL matches no row, so nothing is deleted.
    if (value.getUserName() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getUserName());
    }
  }
}
