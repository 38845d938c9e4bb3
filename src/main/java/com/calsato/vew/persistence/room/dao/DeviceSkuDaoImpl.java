/*
 * Reads and writes three Room tables, Devices, SkuDefinitions and SkuStates, through one shared
 * database handle. Writes use insertion adapters and pooled delete statements built once in the
 * constructor, and each write is wrapped in its own begin/commit/end transaction. Blocking reads
 * walk a cursor into entity arrays, pairing the two halves of the definition/state join into
 * SettingsBundle objects. Observing reads return LiveData that the database's invalidation tracker
 * re-queries when a listed table changes. Every synchronous method except replaceAll checks that
 * it is off the main thread, and replaceAll hands its work to the superclass inside a single
 * transaction.
 */
package com.calsato.vew.persistence.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.util.CursorUtil;

import com.calsato.vew.repository.SettingsBundle;

/**
 * Keeps one adapter or shared statement per kind of write, so repeated calls reuse the same
 * compiled SQL instead of preparing it each time; every query and transaction runs against the
 * database given to the constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceSkuDaoImpl extends SyncDao {
  // The database every query, transaction and LiveData here is built on; it is package-visible,
  // and this DAO is passed to each helper the constructor creates.
  final androidx.room.RoomDatabase database;

  // Used by insertEntity and insertEntities, each of which wraps it in its own transaction.
  private final androidx.room.EntityInsertionAdapter<com.calsato.vew.persistence.room.entities.UserProfile> deviceInsertionAdapter;

  // Used only by insertGroups.
  private final androidx.room.EntityInsertionAdapter<com.calsato.vew.persistence.room.entities.SettingsRecord> skuDefinitionInsertionAdapter;

  // Used only by insertHeaders.
  private final androidx.room.EntityInsertionAdapter<com.calsato.vew.persistence.room.entities.Account> skuStateInsertionAdapter;

  // Takes one bound argument, a device id, in deleteByKey.
  private final androidx.room.SharedSQLiteStatement deviceDeleteQuery;

  // Executed with no arguments by deleteAllDevices.
  private final androidx.room.SharedSQLiteStatement skuDefinitionDeleteAllQuery;

  // Executed with no arguments by deleteAllSkuStates.
  private final androidx.room.SharedSQLiteStatement skuStateDeleteAllQuery;

  // Builds all six helpers up front from the same db, so the final fields are ready before any
  // method runs and every helper works on the database this DAO queries.
  public DeviceSkuDaoImpl(androidx.room.RoomDatabase db) {
    this.database = db;
    this.deviceInsertionAdapter = new com.calsato.vew.persistence.room.dao.DeviceInsertionAdapter(this, db);
    this.skuDefinitionInsertionAdapter = new com.calsato.vew.persistence.room.dao.SkuDefinitionInsertionAdapter(this, db);
    this.skuStateInsertionAdapter = new com.calsato.vew.persistence.room.dao.SkuStateInsertionAdapter(this, db);
    this.deviceDeleteQuery = new com.calsato.vew.persistence.room.dao.DeviceDeleteQuery(this, db);
    this.skuDefinitionDeleteAllQuery = new com.calsato.vew.persistence.room.dao.SkuDefinitionDeleteAllQuery(this, db);
    this.skuStateDeleteAllQuery = new com.calsato.vew.persistence.room.dao.SkuStateDeleteAllQuery(this, db);
  }

  // Runs the shared delete-all statement inside its own transaction, which commits only if
  // executeUpdateDelete returns; if it throws, endTransaction runs without the success mark and
  // the delete is rolled back.
  @Override
  public void deleteAllSkuStates() {
    // Room throws here when called on the main thread unless the database allows main-thread
    // queries, so callers must run this on a background thread.
    this.database.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.skuStateDeleteAllQuery.acquire();
    this.database.beginTransaction();
    try {
      // The returned row count is dropped, so callers get no signal of how many rows were removed,
      // including zero.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // The statement is handed back in finally, after endTransaction(), so it is returned even
      // when executeUpdateDelete() throws.
      this.skuStateDeleteAllQuery.release(_stmt);
    }
  }

  // Deletes by device id in one transaction; the statement is acquired before binding and released
  // in finally after the transaction ends.
  @Override
  public void deleteByKey(String device_id) {
    this.database.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.deviceDeleteQuery.acquire();
    // A null id is bound as SQL NULL rather than rejected.
    if (device_id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, device_id);
    }
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deviceDeleteQuery.release(_stmt);
    }
  }

  // Returns LiveData of every Devices row. The SQL is not run here but by the DevicesQuery
  // callable while the LiveData is observed, and again each time the tracker reports a change to
  // Devices.
  @Override
  public LiveData<com.calsato.vew.persistence.room.entities.UserProfile[]> observeAll() {
    final String _sql = "SELECT * FROM Devices";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    // The table list controls which writes trigger a refresh, so it must name every table the SQL
    // reads; false means the callable is not wrapped in a transaction.
    return this.database.getInvalidationTracker().createLiveData(new String[]{"Devices"}, false, new com.calsato.vew.persistence.room.dao.DevicesQuery(this, _statement));
  }

  // Snapshot of SKU definitions joined to their state rows, each row split into a SettingsBundle.
  // The INNER JOIN drops definitions that have no SkuStates row and states that have no
  // definition, and a sku_id with several state rows yields one bundle per match.
  @Override
  public SettingsBundle[] getAllItems() {
    // The purchase_* aliases keep the SkuStates columns apart from SkuDefinitions.*, whose own
    // sku_id would otherwise share a name with the joined one.
    final String _sql = "SELECT SkuDefinitions.*, purchase.sku_id as purchase_sku_id, purchase.expiration as purchase_expiration, purchase.source as purchase_source, purchase.cancelled as purchase_cancelled FROM SkuDefinitions INNER JOIN SkuStates as purchase ON SkuDefinitions.sku_id = purchase.sku_id ";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotMainThread();
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false);
    try {
      // Column positions are looked up once by name. getColumnIndexOrThrow throws
      // IllegalArgumentException if the SELECT stops producing a column, so a renamed column must
      // be renamed both in the SQL and here.
      final int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "recurring");
      final int _cursorIndexOfPriceUsd = CursorUtil.getColumnIndexOrThrow(_cursor, "price_usd");
      final int _cursorIndexOfTier = CursorUtil.getColumnIndexOrThrow(_cursor, "tier");
      final int _cursorIndexOfPurchasePlatforms = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_platforms");
      final int _cursorIndexOfPurchasableWith = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasable_with");
      final int _cursorIndexOfTierDef = CursorUtil.getColumnIndexOrThrow(_cursor, "tier_def");
      final int _cursorIndexOfAutomated = CursorUtil.getColumnIndexOrThrow(_cursor, "automated");
      final int _cursorIndexOfChildUsersPerAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "child_users_per_account");
      final int _cursorIndexOfDevicesPerAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "devices_per_account");
      final int _cursorIndexOfOnDemandPerMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "on_demand_per_month");
      final int _cursorIndexOfPurchaseSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_sku_id");
      final int _cursorIndexOfPurchaseExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_expiration");
      final int _cursorIndexOfPurchaseSource = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_source");
      final int _cursorIndexOfPurchaseCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_cancelled");
      // The array is sized from getCount before the loop; moveToNext visits each row exactly once,
      // so every slot is filled.
      final SettingsBundle[] _result = new SettingsBundle[_cursor.getCount()];
      int _index = 0;
      while (_cursor.moveToNext()) {
        final com.calsato.vew.persistence.room.entities.SettingsRecord _tmpItem1;
        // Builds a SettingsRecord unless every SkuDefinitions column is NULL, in which case the
        // profile half stays null. A single non-null column, say only name, is enough to build it,
        // and the other fields are then read as null or 0.
        if (!(_cursor.isNull(_cursorIndexOfSkuId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfRecurring) && _cursor.isNull(_cursorIndexOfPriceUsd) && _cursor.isNull(_cursorIndexOfTier) && _cursor.isNull(_cursorIndexOfPurchasePlatforms) && _cursor.isNull(_cursorIndexOfPurchasableWith) && _cursor.isNull(_cursorIndexOfTierDef) && _cursor.isNull(_cursorIndexOfAutomated) && _cursor.isNull(_cursorIndexOfChildUsersPerAccount) && _cursor.isNull(_cursorIndexOfDevicesPerAccount) && _cursor.isNull(_cursorIndexOfOnDemandPerMonth))) {
          _tmpItem1 = new com.calsato.vew.persistence.room.entities.SettingsRecord();
          final String _tmpTitle;
          // Columns feed setters by position in this mapping, not by matching names: sku_id goes
          // to setTitle, name to setSubtitle, description to setSummary, and so on down to
          // on_demand_per_month into setDefaultValue.
          _tmpTitle = _cursor.getString(_cursorIndexOfSkuId);
          _tmpItem1.setTitle(_tmpTitle);
          final String _tmpSubtitle;
          _tmpSubtitle = _cursor.getString(_cursorIndexOfName);
          _tmpItem1.setSubtitle(_tmpSubtitle);
          final String _tmpSummary;
          _tmpSummary = _cursor.getString(_cursorIndexOfDescription);
          _tmpItem1.setSummary(_tmpSummary);
          final boolean _tmpEnabled;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfRecurring);
          // Stored as an integer: 0 reads as false and any other value, such as 1 or 2, reads as
          // true.
          _tmpEnabled = _tmp != 0;
          _tmpItem1.setEnabled(_tmpEnabled);
          final Integer _tmpSortOrder;
          // price_usd is the only number here with a null check, so a NULL price becomes a null
          // sortOrder instead of 0.
          if (_cursor.isNull(_cursorIndexOfPriceUsd)) {
            _tmpSortOrder = null;
          } else {
            _tmpSortOrder = _cursor.getInt(_cursorIndexOfPriceUsd);
          }
          _tmpItem1.setSortOrder(_tmpSortOrder);
          final String _tmpIconUrl;
          _tmpIconUrl = _cursor.getString(_cursorIndexOfTier);
          _tmpItem1.setIconUrl(_tmpIconUrl);
          final String _tmpColorHex;
          _tmpColorHex = _cursor.getString(_cursorIndexOfPurchasePlatforms);
          _tmpItem1.setColorHex(_tmpColorHex);
          final String _tmpHint;
          _tmpHint = _cursor.getString(_cursorIndexOfPurchasableWith);
          _tmpItem1.setHint(_tmpHint);
          final String _tmpFooter;
          _tmpFooter = _cursor.getString(_cursorIndexOfTierDef);
          _tmpItem1.setFooter(_tmpFooter);
          final boolean _tmpVisible;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfAutomated);
          _tmpVisible = _tmp_1 != 0;
          _tmpItem1.setVisible(_tmpVisible);
          final int _tmpMinValue;
          _tmpMinValue = _cursor.getInt(_cursorIndexOfChildUsersPerAccount);
          _tmpItem1.setMinValue(_tmpMinValue);
          final int _tmpMaxValue;
          _tmpMaxValue = _cursor.getInt(_cursorIndexOfDevicesPerAccount);
          _tmpItem1.setMaxValue(_tmpMaxValue);
          final int _tmpDefaultValue;
          _tmpDefaultValue = _cursor.getInt(_cursorIndexOfOnDemandPerMonth);
          _tmpItem1.setDefaultValue(_tmpDefaultValue);
        }  else  {
          _tmpItem1 = null;
        }
        final com.calsato.vew.persistence.room.entities.Account _tmpItem2;
        // The Account half is built from the four purchase_* columns under the same all-NULL rule,
        // and is null only when all four are NULL.
        if (!(_cursor.isNull(_cursorIndexOfPurchaseSkuId) && _cursor.isNull(_cursorIndexOfPurchaseExpiration) && _cursor.isNull(_cursorIndexOfPurchaseSource) && _cursor.isNull(_cursorIndexOfPurchaseCancelled))) {
          final String _tmpSkuId;
          _tmpSkuId = _cursor.getString(_cursorIndexOfPurchaseSkuId);
          final Long _tmpExpiration;
          // A NULL expiration stays a null Long instead of turning into 0.
          if (_cursor.isNull(_cursorIndexOfPurchaseExpiration)) {
            _tmpExpiration = null;
          } else {
            _tmpExpiration = _cursor.getLong(_cursorIndexOfPurchaseExpiration);
          }
          final String _tmpSource;
          _tmpSource = _cursor.getString(_cursorIndexOfPurchaseSource);
          final boolean _tmpCancelled;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfPurchaseCancelled);
          // A nonzero cancelled value, for example 1, becomes true; 0 becomes false.
          _tmpCancelled = _tmp_2 != 0;
          _tmpItem2 = new com.calsato.vew.persistence.room.entities.Account(_tmpSkuId,_tmpExpiration,_tmpSource,_tmpCancelled);
        }  else  {
          _tmpItem2 = null;
        }
        // A bundle is stored for every row even when both halves are null, so the result length
        // always equals the row count.
        SettingsBundle _item;
        _item = new SettingsBundle();
        _item.setProfile(_tmpItem1);
        _item.setConfig(_tmpItem2);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // LiveData form of the getAllItems join. Both joined tables are listed, so a write to either
  // SkuDefinitions or SkuStates makes it re-query.
  @Override
  public LiveData<SettingsBundle[]> observeAllItems() {
    final String _sql = "SELECT SkuDefinitions.*, purchase.sku_id as purchase_sku_id, purchase.expiration as purchase_expiration, purchase.source as purchase_source, purchase.cancelled as purchase_cancelled FROM SkuDefinitions INNER JOIN SkuStates as purchase ON SkuDefinitions.sku_id = purchase.sku_id ";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    return this.database.getInvalidationTracker().createLiveData(new String[]{"SkuDefinitions","SkuStates"}, false, new SkuEntitlementsQuery(this, _statement));
  }

  // Observes every SkuDefinitions row as SettingsRecord objects and refreshes only when that table
  // changes.
  @Override
  public LiveData<com.calsato.vew.persistence.room.entities.SettingsRecord[]> observeGroups() {
    final String _sql = "SELECT * FROM SkuDefinitions";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    return this.database.getInvalidationTracker().createLiveData(new String[]{"SkuDefinitions"}, false, new SkuDefinitionsQuery(this, _statement));
  }

  // Observes every SkuStates row as Account objects and refreshes only when that table changes.
  @Override
  public LiveData<com.calsato.vew.persistence.room.entities.Account[]> observeHeaders() {
    final String _sql = "SELECT * FROM SkuStates";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    return this.database.getInvalidationTracker().createLiveData(new String[]{"SkuStates"}, false, new SkuStatesQuery(this, _statement));
  }

  // Inserts the whole array in one transaction, so if the adapter throws partway through, the rows
  // already written are rolled back with the rest.
  @Override
  public void insertEntities(com.calsato.vew.persistence.room.entities.UserProfile[] profiles) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      this.deviceInsertionAdapter.insert(profiles);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  // Single-object version of insertEntities, with the same thread check and transaction bracket.
  @Override
  public void insertEntity(com.calsato.vew.persistence.room.entities.UserProfile profile) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      this.deviceInsertionAdapter.insert(profile);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  // Binds the id once here, so the returned LiveData keeps following that same id. A null id is
  // bound as NULL, and since device_id == NULL is never true in SQL, the query then matches no
  // row.
  @Override
  public LiveData<com.calsato.vew.persistence.room.entities.UserProfile> observeByKey(String device_id) {
    final String _sql = "SELECT * FROM Devices WHERE device_id == ?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    if (device_id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, device_id);
    }
    return this.database.getInvalidationTracker().createLiveData(new String[]{"Devices"}, false, new com.calsato.vew.persistence.room.dao.DeviceQuery(this, _statement));
  }

  // Blocking snapshot of every Devices row, mapped on the calling thread.
  @Override
  public com.calsato.vew.persistence.room.entities.UserProfile[] getAll() {
    final String _sql = "SELECT * FROM Devices";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotMainThread();
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false);
    try {
      // The local names follow the UserProfile setters, not the columns: device_id goes to
      // setNickname, account_id to setEmail, created to setUserId, and so on. Any column added
      // must be paired in both the index list and the loop.
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "app");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_activity");
      final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
      final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "management_removed");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "meid");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "model_name");
      final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "os_version");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "retired");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "udid");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfReferrer = CursorUtil.getColumnIndexOrThrow(_cursor, "fcm_token");
      // Sized from getCount, the same way as in getAllItems.
      final com.calsato.vew.persistence.room.entities.UserProfile[] _result = new com.calsato.vew.persistence.room.entities.UserProfile[_cursor.getCount()];
      int _index = 0;
      while (_cursor.moveToNext()) {
        final com.calsato.vew.persistence.room.entities.UserProfile _item;
        _item = new com.calsato.vew.persistence.room.entities.UserProfile();
        final String _tmpNickname;
        _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        _item.setNickname(_tmpNickname);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _item.setPhone(_tmpPhone);
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        _item.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        _item.setLastName(_tmpLastName);
        final Long _tmpUserId;
        // created, last_activity and retired are read as nullable Longs, so a NULL column gives
        // null rather than 0.
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpAvatarUrl;
        _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        _item.setAvatarUrl(_tmpAvatarUrl);
        final Long _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _item.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpBio;
        _tmpBio = _cursor.getString(_cursorIndexOfBio);
        _item.setBio(_tmpBio);
        final Boolean _tmpVerified;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfVerified)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfVerified);
        }
        // management_removed has three states: NULL stays null, 0 gives false and any other value
        // gives true.
        _tmpVerified = _tmp == null ? null : _tmp != 0;
        _item.setVerified(_tmpVerified);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _item.setCity(_tmpCity);
        final String _tmpRegion;
        _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        _item.setRegion(_tmpRegion);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final String _tmpStreet;
        _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
        _item.setStreet(_tmpStreet);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        _item.setNote(_tmpNote);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final Long _tmpExpiresAt;
        if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
          _tmpExpiresAt = null;
        } else {
          _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
        }
        _item.setExpiresAt(_tmpExpiresAt);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final Integer _tmpAge;
        // The type column is read as a nullable Integer, so NULL stays null.
        if (_cursor.isNull(_cursorIndexOfAge)) {
          _tmpAge = null;
        } else {
          _tmpAge = _cursor.getInt(_cursorIndexOfAge);
        }
        _item.setAge(_tmpAge);
        final String _tmpLanguage;
        _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        _item.setLanguage(_tmpLanguage);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfTags);
        // users is stored as a single string and turned into a list by
        // StringListConverter.parseStringList.
        _item.setTags(com.calsato.vew.persistence.room.converters.StringListConverter.parseStringList(_tmp_1));
        final String _tmpTimezone;
        _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
        _item.setTimezone(_tmpTimezone);
        final String _tmpReferrer;
        _tmpReferrer = _cursor.getString(_cursorIndexOfReferrer);
        _item.setReferrer(_tmpReferrer);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Writes the records through skuDefinitionInsertionAdapter in one transaction, so a failure
  // partway leaves none of them written.
  @Override
  public void insertGroups(com.calsato.vew.persistence.room.entities.SettingsRecord[] records) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      this.skuDefinitionInsertionAdapter.insert(records);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  // Writes the state records through skuStateInsertionAdapter in one transaction, so a failure
  // partway leaves none of them written.
  @Override
  public void insertHeaders(com.calsato.vew.persistence.room.entities.Account[] skuStates) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      this.skuStateInsertionAdapter.insert(skuStates);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  // Adds only the transaction bracket; the writes themselves are done by super.replaceAll.
  @Override
  public void replaceAll(com.calsato.vew.persistence.room.entities.Account[] skuStates,
      com.calsato.vew.persistence.room.entities.SettingsRecord[] skuDefinitions) {
    // super.replaceAll runs inside the beginTransaction()/setTransactionSuccessful()/endTransaction()
    // bracket, so both arrays are written under the one bracket. If any step of it throws,
    // setTransactionSuccessful() is skipped.
    this.database.beginTransaction();
    try {
      super.replaceAll(skuStates,skuDefinitions);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  // Runs the statement held in skuDefinitionDeleteAllQuery in its own transaction and returns it
  // to its shared slot after the transaction ends.
  @Override
  public void deleteAllDevices() {
    this.database.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = this.skuDefinitionDeleteAllQuery.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.skuDefinitionDeleteAllQuery.release(_stmt);
    }
  }

  // Looks up a single Devices row by device_id and maps its columns exactly as getAll does. It
  // returns null when no row matches, and when several rows match only the first is read.
  @Override
  public com.calsato.vew.persistence.room.entities.UserProfile findByKey(String device_id) {
    final String _sql = "SELECT * FROM Devices WHERE device_id == ?";
    // One bind slot for the single ? in the WHERE clause.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    if (device_id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, device_id);
    }
    this.database.assertNotMainThread();
    final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false);
    try {
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "device_id");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "account_id");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "app");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imei");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_activity");
      final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "make");
      final int _cursorIndexOfVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "management_removed");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "meid");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "model_name");
      final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "display_name");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "os");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "os_version");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "retired");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "serial");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "udid");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "users");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfReferrer = CursorUtil.getColumnIndexOrThrow(_cursor, "fcm_token");
      final com.calsato.vew.persistence.room.entities.UserProfile _result;
      // moveToFirst is false on an empty result, which leads to the null return below.
      if(_cursor.moveToFirst()) {
        _result = new com.calsato.vew.persistence.room.entities.UserProfile();
        final String _tmpNickname;
        _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        _result.setNickname(_tmpNickname);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _result.setEmail(_tmpEmail);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _result.setPhone(_tmpPhone);
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        _result.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        _result.setLastName(_tmpLastName);
        final Long _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpAvatarUrl;
        _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        _result.setAvatarUrl(_tmpAvatarUrl);
        final Long _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _result.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpBio;
        _tmpBio = _cursor.getString(_cursorIndexOfBio);
        _result.setBio(_tmpBio);
        final Boolean _tmpVerified;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfVerified)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfVerified);
        }
        _tmpVerified = _tmp == null ? null : _tmp != 0;
        _result.setVerified(_tmpVerified);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _result.setCity(_tmpCity);
        final String _tmpRegion;
        _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        _result.setRegion(_tmpRegion);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _result.setCountry(_tmpCountry);
        final String _tmpStreet;
        _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
        _result.setStreet(_tmpStreet);
        final String _tmpNote;
        _tmpNote = _cursor.getString(_cursorIndexOfNote);
        _result.setNote(_tmpNote);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final Long _tmpExpiresAt;
        if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
          _tmpExpiresAt = null;
        } else {
          _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
        }
        _result.setExpiresAt(_tmpExpiresAt);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _result.setDescription(_tmpDescription);
        final Integer _tmpAge;
        if (_cursor.isNull(_cursorIndexOfAge)) {
          _tmpAge = null;
        } else {
          _tmpAge = _cursor.getInt(_cursorIndexOfAge);
        }
        _result.setAge(_tmpAge);
        final String _tmpLanguage;
        _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        _result.setLanguage(_tmpLanguage);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfTags);
        _result.setTags(com.calsato.vew.persistence.room.converters.StringListConverter.parseStringList(_tmp_1));
        final String _tmpTimezone;
        _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
        _result.setTimezone(_tmpTimezone);
        final String _tmpReferrer;
        _tmpReferrer = _cursor.getString(_cursorIndexOfReferrer);
        _result.setReferrer(_tmpReferrer);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
