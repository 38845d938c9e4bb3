/*
 * Supplies the SQL and the parameter binding for inserting a PolicySettings as a UserConfig row.
 * Its eleven values are bound in column order, booleans become 0 or 1, and four nested settings
 * objects are stored as JSON text.
 */
package com.calsato.vew.persistence.room.dao;

import com.calsato.vew.persistence.room.converters.JsonCodec;
import com.calsato.vew.persistence.room.entities.PolicySettings;

class UserConfigInsertAdapter extends androidx.room.EntityInsertionAdapter<PolicySettings> {
  final UserConfigDaoImpl dao;

  UserConfigInsertAdapter(UserConfigDaoImpl dao, androidx.room.RoomDatabase db) {
    super(db);
    this.dao = dao;
  }

  @Override
  public String createQuery() {
    // Under OR IGNORE, a row that breaks a uniqueness or key constraint is skipped without an
    // error, and SQLite then reports -1 as the row id, the same value InsertHelper's methods check
    // for.
    return "INSERT OR IGNORE INTO `UserConfig`(`user_id`,`type`,`created_ts`,`updated_ts`,`requested_by`,`agent`,`is_device_config`,`automated`,`device_overrides`,`args`,`ocr`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, PolicySettings value) {
    if (value.getUserName() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getUserName());
    }
    if (value.getDeviceId() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getDeviceId());
    }
    // Timestamps are nullable Longs; a null value is bound as NULL instead of 0.
    if (value.getCreatedAt() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindLong(3, value.getCreatedAt().longValue());
    }
    if (value.getUpdatedAt() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindLong(4, value.getUpdatedAt().longValue());
    }
    if (value.getPolicyName() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getPolicyName());
    }
    if (value.getDescription() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getDescription());
    }
    final Integer _tmp;
    // A null getEnabled stays NULL; true binds 1 and false binds 0.
    _tmp = value.getEnabled() == null ? null : (value.getEnabled() ? 1 : 0);
    if (_tmp == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindLong(7, _tmp);
    }
    final String _tmp_1;
    // Each JsonCodec result is bound as text, and a null result as NULL; the four calls use
    // different JsonCodec methods, so they must stay paired with their columns.
    _tmp_1 = JsonCodec.toJsonUserPolicy(value.getSchedule());
    if (_tmp_1 == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, _tmp_1);
    }
    final String _tmp_2;
    _tmp_2 = JsonCodec.toJsonUserMap(value.getAutomations());
    if (_tmp_2 == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, _tmp_2);
    }
    final String _tmp_3;
    _tmp_3 = JsonCodec.toJsonUserSettings(value.getAnalysis());
    if (_tmp_3 == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, _tmp_3);
    }
    final String _tmp_4;
    _tmp_4 = JsonCodec.toJsonUserSchedule(value.getFilters());
    if (_tmp_4 == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, _tmp_4);
    }
  }
}
