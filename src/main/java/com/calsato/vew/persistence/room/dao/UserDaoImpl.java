package com.calsato.vew.persistence.room.dao;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calsato.vew.persistence.room.entities.ScanResult;
import com.calsato.vew.persistence.room.entities.Thumbnail;
import com.calsato.vew.repository.ListItemHolder;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDaoImpl extends UserDao {
  final RoomDatabase database;

  private final EntityInsertionAdapter<ScanResult> userInsertionAdapter;

  private final EntityDeletionOrUpdateAdapter<ScanResult> userUpdateAdapter;

  private final EntityInsertionAdapter<Thumbnail> userImageInsertionAdapter;

  // Users left-joined with their image and the SampleStats row of the date bound first.
  private static final String DEVICES_SQL = "SELECT * FROM Users LEFT JOIN UserImages ON UserImages.image_user_id = Users.user_id LEFT JOIN SampleStats ON SampleStats.stats_user_id = Users.user_id AND SampleStats.date = ?";

  public UserDaoImpl(RoomDatabase db) {
    this.database = db;
    this.userInsertionAdapter = new UserInsertionAdapter(this, db);
    this.userUpdateAdapter = new UserUpdateAdapter(this, db);
    this.userImageInsertionAdapter = new UserImageInsertionAdapter(this, db);
  }

  @Override
  public ScanResult[] getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Users", 0);
    this.database.assertNotMainThread();
    // Each loader owns its query and releases it when collected.
    return new UserListLoader(this, _statement).call();
  }

  @Override
  public ScanResult getUser(final String userId) {
    this.database.assertNotMainThread();
    return new SingleUserLoader(this, acquireUser(userId)).call();
  }

  @Override
  public LiveData<ScanResult> getLiveUser(final String userId) {
    return this.database.getInvalidationTracker().createLiveData(new String[]{"Users"}, false, new SingleUserLoader(this, acquireUser(userId)));
  }

  @Override
  public LiveData<ScanResult> getLiveUserByAccount(final String userId) {
    return this.database.getInvalidationTracker().createLiveData(new String[]{"Users"}, false, new FirstUserLoader(this, acquireUser(userId)));
  }

  @Override
  public LiveData<ScanResult[]> getLiveAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Users", 0);
    return this.database.getInvalidationTracker().createLiveData(new String[]{"Users"}, false, new UserListLoader(this, _statement));
  }

  @Override
  public void replaceAll(ScanResult[] users) {
    this.database.assertNotMainThread();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Users WHERE user_id NOT IN (");
    StringUtil.appendPlaceholders(_stringBuilder, users.length);
    _stringBuilder.append(")");
    final SupportSQLiteStatement _stmt = this.database.compileStatement(_stringBuilder.toString());
    int _argIndex = 1;
    for (ScanResult _item : users) {
      if (_item.getHostname() == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item.getHostname());
      }
      _argIndex ++;
    }
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      for (ScanResult _item : users) {
        upsert(_item);
      }
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void insertUser(ScanResult user) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      upsert(user);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  // INSERT OR IGNORE reports -1 for an existing key; that row is then updated, not replaced, so
  // the rows cascading from it are kept.
  private void upsert(ScanResult user) {
    if (this.userInsertionAdapter.insertAndReturnId(user) == -1L) {
      this.userUpdateAdapter.handle(user);
    }
  }

  @Override
  public void insertImage(Thumbnail image) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      this.userImageInsertionAdapter.insert(image);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public LiveData<ListItemHolder> getLiveDevice(final String userId, final String date) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(DEVICES_SQL + " WHERE Users.user_id = ?", 2);
    bindString(_statement, 1, date);
    bindString(_statement, 2, userId);
    return this.database.getInvalidationTracker().createLiveData(new String[]{"Users","UserImages","SampleStats"}, false, new UserStatsLoader(this, _statement));
  }

  @Override
  public ListItemHolder[] getDevices(final String date) {
    this.database.assertNotMainThread();
    return new UserStatsListLoader(this, acquireDevices(date)).call();
  }

  @Override
  public LiveData<ListItemHolder[]> getLiveDevices(final String date) {
    return this.database.getInvalidationTracker().createLiveData(new String[]{"Users","UserImages","SampleStats"}, false, new UserStatsListLoader(this, acquireDevices(date)));
  }

  private static RoomSQLiteQuery acquireUser(String userId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Users WHERE user_id = ?", 1);
    bindString(_statement, 1, userId);
    return _statement;
  }

  private static RoomSQLiteQuery acquireDevices(String date) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(DEVICES_SQL, 1);
    bindString(_statement, 1, date);
    return _statement;
  }

  private static void bindString(RoomSQLiteQuery statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }
}
