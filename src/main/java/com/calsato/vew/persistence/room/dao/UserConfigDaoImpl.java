package com.calsato.vew.persistence.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.calsato.vew.persistence.room.entities.PolicySettings;

import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserConfigDaoImpl extends UserConfigDao {
  final RoomDatabase database;

  private final EntityInsertionAdapter<PolicySettings> userConfigInsertAdapter;

  private final EntityDeletionOrUpdateAdapter<PolicySettings> userConfigUpdateAdapter;

  public UserConfigDaoImpl(RoomDatabase db) {
    this.database = db;
    this.userConfigInsertAdapter = new UserConfigInsertAdapter(this, db);
    this.userConfigUpdateAdapter = new UserConfigUpdateAdapter(this, db);
  }

  @Override
  long insertReturningId(PolicySettings item) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      long _result = this.userConfigInsertAdapter.insertAndReturnId(item);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  List<Long> insertAllReturningIds(List<PolicySettings> items) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      List<Long> _result = this.userConfigInsertAdapter.insertAndReturnIdsList(items);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  // The fallback for rows the insert skipped: they are updated in place.
  @Override
  void insertRow(PolicySettings item) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      this.userConfigUpdateAdapter.handle(item);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  void insertRows(List<PolicySettings> list) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      this.userConfigUpdateAdapter.handleMultiple(list);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public PolicySettings getUserConfig(final String userid) {
    this.database.assertNotMainThread();
    // The loader owns the query and releases it when collected.
    return new UserConfigQuery(this, acquireByUser(userid)).call();
  }

  @Override
  public LiveData<PolicySettings> observeUserConfigs(final String userid) {
    return this.database.getInvalidationTracker().createLiveData(new String[]{"UserConfig"}, false, new UserConfigQuery(this, acquireByUser(userid)));
  }

  @Override
  public LiveData<PolicySettings> observeUserConfig(final String userid) {
    return this.database.getInvalidationTracker().createLiveData(new String[]{"UserConfig"}, false, new UserConfigQuery(this, acquireByUser(userid)));
  }

  private static RoomSQLiteQuery acquireByUser(String userid) {
    final String _sql = "SELECT * FROM UserConfig WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userid);
    }
    return _statement;
  }
}
