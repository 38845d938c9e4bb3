package com.calsato.vew.persistence.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.b.a_2;

import com.calsato.vew.repository.SettingsBundle;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceSkuDaoImpl extends SettingsBundleDao {
  final androidx.room.t database;

  private final androidx.room.c_2<com.calsato.vew.persistence.room.entities.UserProfile> deviceInsertionAdapter;

  private final androidx.room.c_2<com.calsato.vew.persistence.room.entities.SettingsRecord> skuDefinitionInsertionAdapter;

  private final androidx.room.c_2<com.calsato.vew.persistence.room.entities.Account> skuStateInsertionAdapter;

  private final androidx.room.B deviceDeleteQuery;

  private final androidx.room.B skuDefinitionDeleteAllQuery;

  private final androidx.room.B skuStateDeleteAllQuery;

  // Every adapter and query gets this DAO and the same db, so they all act on the database held in
  // the database field.
  public DeviceSkuDaoImpl(androidx.room.t db) {
    this.database = db;
    this.deviceInsertionAdapter = new com.calsato.vew.persistence.room.dao.DeviceInsertionAdapter(this, db);
    this.skuDefinitionInsertionAdapter = new com.calsato.vew.persistence.room.dao.SkuDefinitionInsertionAdapter(this, db);
    this.skuStateInsertionAdapter = new com.calsato.vew.persistence.room.dao.SkuStateInsertionAdapter(this, db);
    this.deviceDeleteQuery = new com.calsato.vew.persistence.room.dao.DeviceDeleteQuery(this, db);
    this.skuDefinitionDeleteAllQuery = new com.calsato.vew.persistence.room.dao.SkuDefinitionDeleteAllQuery(this, db);
    this.skuStateDeleteAllQuery = new com.calsato.vew.persistence.room.dao.SkuStateDeleteAllQuery(this, db);
  }

  @Override
  public void deleteAllSkuStates() {
    this.database.b();
    final b.r.a.f_2 _stmt = this.skuStateDeleteAllQuery.a();
    this.database.c();
    try {
      _stmt.p();
      this.database.n();
    } finally {
      this.database.f();
      // The statement is handed back in finally, after f(), so it is returned even when p()
      // throws.
      this.skuStateDeleteAllQuery.a(_stmt);
    }
  }

  @Override
  public void deleteByKey(String device_id) {
    this.database.b();
    final b.r.a.f_2 _stmt = this.deviceDeleteQuery.a();
    // A null device_id binds parameter 1 with the one-argument call instead of passing null to the
    // string binder.
    if (device_id == null) {
      _stmt.a(1);
    } else {
      _stmt.a(1, device_id);
    }
    this.database.c();
    try {
      _stmt.p();
      this.database.n();
    } finally {
      this.database.f();
      this.deviceDeleteQuery.a(_stmt);
    }
  }

  @Override
  public LiveData<com.calsato.vew.persistence.room.entities.UserProfile[]> observeAll() {
    // The query runs later through DevicesQuery. The table array passed with it must name every
    // table this SQL reads.
    final String _sql = "SELECT * FROM Devices";
    final androidx.room.w _statement = androidx.room.w.a(_sql, 0);
    return this.database.h().a(new String[]{"Devices"}, false, new com.calsato.vew.persistence.room.dao.DevicesQuery(this, _statement));
  }

  @Override
  public SettingsBundle[] getAllItems() {
    // INNER JOIN drops every SKU definition that has no SkuStates row with the same sku_id. The
    // purchase_* aliases keep the state columns apart from the sku_id that SkuDefinitions.*
    // already returns.
    final String _sql = "SELECT SkuDefinitions.*, purchase.sku_id as purchase_sku_id, purchase.expiration as purchase_expiration, purchase.source as purchase_source, purchase.cancelled as purchase_cancelled FROM SkuDefinitions INNER JOIN SkuStates as purchase ON SkuDefinitions.sku_id = purchase.sku_id ";
    final androidx.room.w _statement = androidx.room.w.a(_sql, 0);
    this.database.b();
    final Cursor _cursor = androidx.room.b.b_2.a(this.database, _statement, false);
    try {
      final int _cursorIndexOfSkuId = a_2.b(_cursor, "sku_id");
      final int _cursorIndexOfName = a_2.b(_cursor, "name");
      final int _cursorIndexOfDescription = a_2.b(_cursor, "description");
      final int _cursorIndexOfRecurring = a_2.b(_cursor, "recurring");
      final int _cursorIndexOfPriceUsd = a_2.b(_cursor, "price_usd");
      final int _cursorIndexOfTier = a_2.b(_cursor, "tier");
      final int _cursorIndexOfPurchasePlatforms = a_2.b(_cursor, "purchase_platforms");
      final int _cursorIndexOfPurchasableWith = a_2.b(_cursor, "purchasable_with");
      final int _cursorIndexOfTierDef = a_2.b(_cursor, "tier_def");
      final int _cursorIndexOfAutomated = a_2.b(_cursor, "automated");
      final int _cursorIndexOfChildUsersPerAccount = a_2.b(_cursor, "child_users_per_account");
      final int _cursorIndexOfDevicesPerAccount = a_2.b(_cursor, "devices_per_account");
      final int _cursorIndexOfOnDemandPerMonth = a_2.b(_cursor, "on_demand_per_month");
      final int _cursorIndexOfPurchaseSkuId = a_2.b(_cursor, "purchase_sku_id");
      final int _cursorIndexOfPurchaseExpiration = a_2.b(_cursor, "purchase_expiration");
      final int _cursorIndexOfPurchaseSource = a_2.b(_cursor, "purchase_source");
      final int _cursorIndexOfPurchaseCancelled = a_2.b(_cursor, "purchase_cancelled");
      // The array is sized from getCount, so _index never runs past its end. With no joined rows
      // the result is an empty array, not null.
      final SettingsBundle[] _result = new SettingsBundle[_cursor.getCount()];
      int _index = 0;
      while (_cursor.moveToNext()) {
        final com.calsato.vew.persistence.room.entities.SettingsRecord _tmpItem1;
        // The SettingsRecord is left null only when all thirteen SkuDefinitions columns are null
        // in this row.
        if (!(_cursor.isNull(_cursorIndexOfSkuId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfRecurring) && _cursor.isNull(_cursorIndexOfPriceUsd) && _cursor.isNull(_cursorIndexOfTier) && _cursor.isNull(_cursorIndexOfPurchasePlatforms) && _cursor.isNull(_cursorIndexOfPurchasableWith) && _cursor.isNull(_cursorIndexOfTierDef) && _cursor.isNull(_cursorIndexOfAutomated) && _cursor.isNull(_cursorIndexOfChildUsersPerAccount) && _cursor.isNull(_cursorIndexOfDevicesPerAccount) && _cursor.isNull(_cursorIndexOfOnDemandPerMonth))) {
          _tmpItem1 = new com.calsato.vew.persistence.room.entities.SettingsRecord();
          final String _tmpTitle;
          // Column names and setter names differ here: sku_id feeds setTitle and price_usd feeds
          // setSortOrder. When changing either side, follow the column string.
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
          // Any nonzero stored value reads as true. For example, 2 gives true and 0 gives false.
          _tmpEnabled = _tmp != 0;
          _tmpItem1.setEnabled(_tmpEnabled);
          final Integer _tmpSortOrder;
          // price_usd is read as a nullable Integer, so a NULL column stays null instead of
          // becoming a number.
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
        // The Account is left null only when all four purchase_* columns are null.
        if (!(_cursor.isNull(_cursorIndexOfPurchaseSkuId) && _cursor.isNull(_cursorIndexOfPurchaseExpiration) && _cursor.isNull(_cursorIndexOfPurchaseSource) && _cursor.isNull(_cursorIndexOfPurchaseCancelled))) {
          final String _tmpSkuId;
          _tmpSkuId = _cursor.getString(_cursorIndexOfPurchaseSkuId);
          final Long _tmpExpiration;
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
          _tmpCancelled = _tmp_2 != 0;
          // The Account constructor takes sku id, expiration, source and cancelled in this order.
          // A change to that parameter order must be mirrored here.
          _tmpItem2 = new com.calsato.vew.persistence.room.entities.Account(_tmpSkuId,_tmpExpiration,_tmpSource,_tmpCancelled);
        }  else  {
          _tmpItem2 = null;
        }
        SettingsBundle _item;
        _item = new SettingsBundle();
        _item.setProfile(_tmpItem1);
        _item.setConfig(_tmpItem2);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      // Cursor and statement are both released in finally, so a read that throws still frees them.
      _cursor.close();
      _statement.b();
    }
  }

  @Override
  public LiveData<SettingsBundle[]> observeAllItems() {
    // This is the same SQL as getAllItems. Keep the two strings in step.
    final String _sql = "SELECT SkuDefinitions.*, purchase.sku_id as purchase_sku_id, purchase.expiration as purchase_expiration, purchase.source as purchase_source, purchase.cancelled as purchase_cancelled FROM SkuDefinitions INNER JOIN SkuStates as purchase ON SkuDefinitions.sku_id = purchase.sku_id ";
    final androidx.room.w _statement = androidx.room.w.a(_sql, 0);
    // Both joined tables are listed because a change to either one affects the result. Keep this
    // array in step with the tables named in the SQL.
    return this.database.h().a(new String[]{"SkuDefinitions","SkuStates"}, false, new SkuEntitlementsQuery(this, _statement));
  }

  @Override
  public LiveData<com.calsato.vew.persistence.room.entities.SettingsRecord[]> observeGroups() {
    final String _sql = "SELECT * FROM SkuDefinitions";
    final androidx.room.w _statement = androidx.room.w.a(_sql, 0);
    return this.database.h().a(new String[]{"SkuDefinitions"}, false, new SkuDefinitionsQuery(this, _statement));
  }

  @Override
  public LiveData<com.calsato.vew.persistence.room.entities.Account[]> observeHeaders() {
    final String _sql = "SELECT * FROM SkuStates";
    final androidx.room.w _statement = androidx.room.w.a(_sql, 0);
    return this.database.h().a(new String[]{"SkuStates"}, false, new SkuStatesQuery(this, _statement));
  }

  @Override
  public void insertEntities(com.calsato.vew.persistence.room.entities.UserProfile[] profiles) {
    this.database.b();
    this.database.c();
    try {
      this.deviceInsertionAdapter.a(profiles);
      this.database.n();
    } finally {
      this.database.f();
    }
  }

  @Override
  public void insertEntity(com.calsato.vew.persistence.room.entities.UserProfile profile) {
    this.database.b();
    this.database.c();
    try {
      this.deviceInsertionAdapter.a(profile);
      this.database.n();
    } finally {
      this.database.f();
    }
  }

  @Override
  public LiveData<com.calsato.vew.persistence.room.entities.UserProfile> observeByKey(String device_id) {
    // With a null device_id, parameter 1 is NULL. In SQL, device_id == NULL is never true, so no
    // row matches.
    final String _sql = "SELECT * FROM Devices WHERE device_id == ?";
    final androidx.room.w _statement = androidx.room.w.a(_sql, 1);
    if (device_id == null) {
      _statement.a(1);
    } else {
      _statement.a(1, device_id);
    }
    return this.database.h().a(new String[]{"Devices"}, false, new com.calsato.vew.persistence.room.dao.DeviceQuery(this, _statement));
  }

  @Override
  public com.calsato.vew.persistence.room.entities.UserProfile[] getAll() {
    final String _sql = "SELECT * FROM Devices";
    final androidx.room.w _statement = androidx.room.w.a(_sql, 0);
    this.database.b();
    final Cursor _cursor = androidx.room.b.b_2.a(this.database, _statement, false);
    try {
      // These variable names do not follow the columns: device_id feeds setNickname, account_id
      // feeds setEmail and created feeds setUserId. Match fields by the column string, not the
      // variable name.
      final int _cursorIndexOfNickname = a_2.b(_cursor, "device_id");
      final int _cursorIndexOfEmail = a_2.b(_cursor, "account_id");
      final int _cursorIndexOfPhone = a_2.b(_cursor, "user_id");
      final int _cursorIndexOfFirstName = a_2.b(_cursor, "app");
      final int _cursorIndexOfLastName = a_2.b(_cursor, "app_version");
      final int _cursorIndexOfUserId = a_2.b(_cursor, "created");
      final int _cursorIndexOfAvatarUrl = a_2.b(_cursor, "imei");
      final int _cursorIndexOfUpdatedAt = a_2.b(_cursor, "last_activity");
      final int _cursorIndexOfBio = a_2.b(_cursor, "make");
      final int _cursorIndexOfVerified = a_2.b(_cursor, "management_removed");
      final int _cursorIndexOfCity = a_2.b(_cursor, "meid");
      final int _cursorIndexOfRegion = a_2.b(_cursor, "model");
      final int _cursorIndexOfCountry = a_2.b(_cursor, "model_name");
      final int _cursorIndexOfStreet = a_2.b(_cursor, "display_name");
      final int _cursorIndexOfNote = a_2.b(_cursor, "os");
      final int _cursorIndexOfTitle = a_2.b(_cursor, "os_version");
      final int _cursorIndexOfExpiresAt = a_2.b(_cursor, "retired");
      final int _cursorIndexOfDescription = a_2.b(_cursor, "serial");
      final int _cursorIndexOfAge = a_2.b(_cursor, "type");
      final int _cursorIndexOfLanguage = a_2.b(_cursor, "udid");
      final int _cursorIndexOfTags = a_2.b(_cursor, "users");
      final int _cursorIndexOfTimezone = a_2.b(_cursor, "version");
      final int _cursorIndexOfReferrer = a_2.b(_cursor, "fcm_token");
      // The array is sized from getCount, so an empty Devices table gives an empty array.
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
        // management_removed is kept three-valued: NULL stays null, 0 gives false and any other
        // value gives true.
        if (_cursor.isNull(_cursorIndexOfVerified)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfVerified);
        }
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
        // The users column holds one string, which StringListConverter.parseStringList turns back
        // into a list.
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
      _statement.b();
    }
  }

  @Override
  public void insertGroups(com.calsato.vew.persistence.room.entities.SettingsRecord[] records) {
    this.database.b();
    this.database.c();
    try {
      this.skuDefinitionInsertionAdapter.a(records);
      this.database.n();
    } finally {
      this.database.f();
    }
  }

  @Override
  public void insertHeaders(com.calsato.vew.persistence.room.entities.Account[] skuStates) {
    this.database.b();
    this.database.c();
    try {
      this.skuStateInsertionAdapter.a(skuStates);
      this.database.n();
    } finally {
      this.database.f();
    }
  }

  @Override
  public void replaceAll(com.calsato.vew.persistence.room.entities.Account[] skuStates,
      com.calsato.vew.persistence.room.entities.SettingsRecord[] skuDefinitions) {
    // super.replaceAll runs inside the c()/n()/f() bracket, so both arrays are written under the
    // one bracket. If any step of it throws, n() is skipped.
    this.database.c();
    try {
      super.replaceAll(skuStates,skuDefinitions);
      this.database.n();
    } finally {
      this.database.f();
    }
  }

  @Override
  public void deleteAllDevices() {
    this.database.b();
    final b.r.a.f_2 _stmt = this.skuDefinitionDeleteAllQuery.a();
    this.database.c();
    try {
      _stmt.p();
      this.database.n();
    } finally {
      this.database.f();
      this.skuDefinitionDeleteAllQuery.a(_stmt);
    }
  }

  @Override
  public com.calsato.vew.persistence.room.entities.UserProfile findByKey(String device_id) {
    // A null key binds NULL, as in observeByKey. It matches no row, so the method returns null.
    final String _sql = "SELECT * FROM Devices WHERE device_id == ?";
    final androidx.room.w _statement = androidx.room.w.a(_sql, 1);
    if (device_id == null) {
      _statement.a(1);
    } else {
      _statement.a(1, device_id);
    }
    this.database.b();
    final Cursor _cursor = androidx.room.b.b_2.a(this.database, _statement, false);
    try {
      final int _cursorIndexOfNickname = a_2.b(_cursor, "device_id");
      final int _cursorIndexOfEmail = a_2.b(_cursor, "account_id");
      final int _cursorIndexOfPhone = a_2.b(_cursor, "user_id");
      final int _cursorIndexOfFirstName = a_2.b(_cursor, "app");
      final int _cursorIndexOfLastName = a_2.b(_cursor, "app_version");
      final int _cursorIndexOfUserId = a_2.b(_cursor, "created");
      final int _cursorIndexOfAvatarUrl = a_2.b(_cursor, "imei");
      final int _cursorIndexOfUpdatedAt = a_2.b(_cursor, "last_activity");
      final int _cursorIndexOfBio = a_2.b(_cursor, "make");
      final int _cursorIndexOfVerified = a_2.b(_cursor, "management_removed");
      final int _cursorIndexOfCity = a_2.b(_cursor, "meid");
      final int _cursorIndexOfRegion = a_2.b(_cursor, "model");
      final int _cursorIndexOfCountry = a_2.b(_cursor, "model_name");
      final int _cursorIndexOfStreet = a_2.b(_cursor, "display_name");
      final int _cursorIndexOfNote = a_2.b(_cursor, "os");
      final int _cursorIndexOfTitle = a_2.b(_cursor, "os_version");
      final int _cursorIndexOfExpiresAt = a_2.b(_cursor, "retired");
      final int _cursorIndexOfDescription = a_2.b(_cursor, "serial");
      final int _cursorIndexOfAge = a_2.b(_cursor, "type");
      final int _cursorIndexOfLanguage = a_2.b(_cursor, "udid");
      final int _cursorIndexOfTags = a_2.b(_cursor, "users");
      final int _cursorIndexOfTimezone = a_2.b(_cursor, "version");
      final int _cursorIndexOfReferrer = a_2.b(_cursor, "fcm_token");
      final com.calsato.vew.persistence.room.entities.UserProfile _result;
      // Only the first matching row is read and any further matches are ignored. When there is no
      // row, the result is null.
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
      _statement.b();
    }
  }
}
