/*
 * Concrete Room database. It builds each of the four DAOs once per instance, deletes the rows of
 * all twelve tables on request, and gives the same twelve tables to the invalidation tracker so
 * that observers learn of writes. It also builds the SQLite open helper with VewDatabaseCallback
 * as its open callback. That callback reaches Room's protected state through the package-level
 * methods below.
 */
package com.calsato.vew.persistence.room;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.calsato.vew.persistence.room.dao.AppDao;
import com.calsato.vew.persistence.room.dao.DeviceSkuDaoImpl;
import com.calsato.vew.persistence.room.dao.SampleDao;
import com.calsato.vew.persistence.room.dao.SyncDao;
import com.calsato.vew.persistence.room.dao.UserConfigDao;
import com.calsato.vew.persistence.room.dao.UserConfigDaoImpl;
import com.calsato.vew.persistence.room.dao.UserDao;
import com.calsato.vew.persistence.room.dao.UserDaoImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class VewDatabase_Impl extends VewDatabase {
  /**
   * volatile lets the unlocked first read in each getter see a DAO that another thread has fully
   * built.
   */
  private volatile AppDao sampleDao;

  private volatile UserDao userDao;

  private volatile UserConfigDao deviceDao;

  private volatile SyncDao vewInfoDao;

  @Override
  public SyncDao getVewInfoDao() {
    // Double-checked locking: the fast path needs no lock once the DAO exists, and the second
    // check under the lock stops two threads from each building one.
    if (vewInfoDao != null) {
      return vewInfoDao;
    } else {
      synchronized(this) {
        if(vewInfoDao == null) {
          vewInfoDao = new DeviceSkuDaoImpl(this);
        }
        return vewInfoDao;
      }
    }
  }

  @Override
  public UserConfigDao getDeviceDao() {
    if (deviceDao != null) {
      return deviceDao;
    } else {
      synchronized(this) {
        if(deviceDao == null) {
          deviceDao = new UserConfigDaoImpl(this);
        }
        return deviceDao;
      }
    }
  }

  @Override
  public UserDao getUserDao() {
    if (userDao != null) {
      return userDao;
    } else {
      synchronized(this) {
        if(userDao == null) {
          userDao = new UserDaoImpl(this);
        }
        return userDao;
      }
    }
  }

  @Override
  public AppDao getSampleDao() {
    if (sampleDao != null) {
      return sampleDao;
    } else {
      synchronized(this) {
        if(sampleDao == null) {
          sampleDao = new SampleDao(this);
        }
        return sampleDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Room's check throws when called on the main thread, because the deletes below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // On API levels before Lollipop, foreign keys are switched off instead of deferred.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        // SQLite ignores a change to foreign_keys inside a transaction, so this runs before
        // beginTransaction.
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // With deferred checks the deletes can run in any order, because foreign keys are checked
        // only at commit, when every table is empty.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `AccountKeys`");
      _db.execSQL("DELETE FROM `Analyses`");
      _db.execSQL("DELETE FROM `Devices`");
      _db.execSQL("DELETE FROM `Glossary`");
      _db.execSQL("DELETE FROM `Metadata`");
      _db.execSQL("DELETE FROM `SampleStats`");
      _db.execSQL("DELETE FROM `SkuStates`");
      _db.execSQL("DELETE FROM `SkuDefinitions`");
      _db.execSQL("DELETE FROM `Users`");
      _db.execSQL("DELETE FROM `UserConfig`");
      _db.execSQL("DELETE FROM `UserImages`");
      _db.execSQL("DELETE FROM `VewInfo`");
      // Without this, endTransaction rolls back and no rows are removed.
      super.setTransactionSuccessful();
    } finally {
      // The steps in finally run even when a delete throws. Foreign keys are switched back on only
      // after the transaction has ended.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // The checkpoint copies the write-ahead log back into the main file before VACUUM shrinks
      // it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        // VACUUM fails inside a transaction, so it is skipped when the caller has one open.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Room's callback list, open connection and tracker set-up are protected; VewDatabaseCallback
   * reaches them through these.
   */
  List<RoomDatabase.Callback> getCallbacks() {
    return mCallbacks;
  }

  void setDatabase(SupportSQLiteDatabase db) {
    mDatabase = db;
  }

  @Override
  protected void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
    // Overriding it here lets VewDatabaseCallback, which is in this package, call it.
    super.internalInitInvalidationTracker(db);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no table has a shadow table and no views are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These are the same twelve tables that clearAllTables empties. A write to any of them
    // notifies the observers of that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AccountKeys","Analyses","Devices","Glossary","Metadata","SampleStats","SkuStates","SkuDefinitions","Users","UserConfig","UserImages","VewInfo");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper runs VewDatabaseCallback when the file is created, opened or upgraded, and
    // checks the two schema hashes against the file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new VewDatabaseCallback(this, 2), "a71f231c7720050e2d27ff151f79c9a0", "2a77891ad15e03d871d28c79d0763a43");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    // The factory comes from the configuration that Room's builder assembled, so the SQLite
    // implementation can be replaced there.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }
}
