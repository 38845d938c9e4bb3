package com.calsato.vew.persistence.room.dao;

import com.calsato.vew.persistence.room.entities.PolicySettings;

@SuppressWarnings({"deprecation", "SingleStatementInBlock", "unchecked"})
class UserConfigDeleteAdapter extends androidx.room.b_2<PolicySettings> {
  final UserConfigDaoImpl dao;

  UserConfigDeleteAdapter(UserConfigDaoImpl dao, androidx.room.t db) {
    super(db);
    this.dao = dao;
  }

  @Override
  public String c() {
    // A null user name binds NULL. Since user_id = NULL matches no row, such a delete removes
    // nothing.
    return "DELETE FROM `UserConfig` WHERE `user_id` = ?";
  }

  @Override
  public void a(b.r.a.f_2 stmt, PolicySettings value) {
    if (value.getUserName() == null) {
      stmt.a(1);
    } else {
      stmt.a(1, value.getUserName());
    }
  }
}
