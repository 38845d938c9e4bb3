/*
 * Reads rows that carry SKU definition columns alongside purchase_ prefixed state columns and
 * builds one SettingsBundle per row. Each bundle holds a SettingsRecord profile and an Account
 * config. Each part is built only when at least one of its columns is non-null, so a row whose
 * purchase columns are all NULL yields a bundle with a null config. call resolves all 17 column
 * indexes by name, fills the bundles in cursor order and closes the cursor in finally; the query
 * is released only in finalize.
 */
package com.calsato.vew.persistence.room.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.calsato.vew.persistence.room.entities.Account;
import com.calsato.vew.persistence.room.entities.SettingsRecord;
import com.calsato.vew.repository.SettingsBundle;

import java.util.concurrent.Callable;

class SkuEntitlementsQuery implements Callable<SettingsBundle[]> {
    final DeviceSkuDaoImpl database;
    /**
     * A query with its arguments already bound; it is reused across calls and released in
     * finalize.
     */
    final RoomSQLiteQuery query;

    SkuEntitlementsQuery(DeviceSkuDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    protected void finalize() {
        // Returns the query to Room's pool when this object is collected, which keeps it usable
        // for any number of calls before then.
        this.query.release();
    }

    @Override
    public SettingsBundle[] call() {
        RoomSQLiteQuery _statement = this.query;
        // Copying is turned off, so this cursor reads from the database directly and is closed in
        // finally.
        Cursor _cursor = DBUtil.query(this.database.database, _statement, false);
        try {
            // The 13 definition columns use the same names as SkuDefinitionsQuery, and a missing
            // name throws instead of returning -1.
            int _cursorIndexOfSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "sku_id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            int _cursorIndexOfRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "recurring");
            int _cursorIndexOfPriceUsd = CursorUtil.getColumnIndexOrThrow(_cursor, "price_usd");
            int _cursorIndexOfTier = CursorUtil.getColumnIndexOrThrow(_cursor, "tier");
            int _cursorIndexOfPurchasePlatforms = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_platforms");
            int _cursorIndexOfPurchasableWith = CursorUtil.getColumnIndexOrThrow(_cursor, "purchasable_with");
            int _cursorIndexOfTierDef = CursorUtil.getColumnIndexOrThrow(_cursor, "tier_def");
            int _cursorIndexOfAutomated = CursorUtil.getColumnIndexOrThrow(_cursor, "automated");
            int _cursorIndexOfChildUsersPerAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "child_users_per_account");
            int _cursorIndexOfDevicesPerAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "devices_per_account");
            int _cursorIndexOfOnDemandPerMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "on_demand_per_month");
            // The four purchase_ columns feed the Account part, so the query must expose them
            // under exactly these names.
            int _cursorIndexOfPurchaseSkuId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_sku_id");
            int _cursorIndexOfPurchaseExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_expiration");
            int _cursorIndexOfPurchaseSource = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_source");
            int _cursorIndexOfPurchaseCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_cancelled");
            // The result is sized from the row count, and an empty result gives a zero-length
            // array.
            SettingsBundle[] _result = new SettingsBundle[_cursor.getCount()];
            int _index = 0;
            while (_cursor.moveToNext()) {
                boolean z;
                boolean _tmpRecurring;
                Account _tmpConfig;
                Long _tmpPurchaseExpiration;
                SettingsRecord _tmpProfile;
                // An embedded part is left null when all of its columns are null
                if (_cursor.isNull(_cursorIndexOfSkuId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfRecurring) && _cursor.isNull(_cursorIndexOfPriceUsd) && _cursor.isNull(_cursorIndexOfTier) && _cursor.isNull(_cursorIndexOfPurchasePlatforms) && _cursor.isNull(_cursorIndexOfPurchasableWith) && _cursor.isNull(_cursorIndexOfTierDef) && _cursor.isNull(_cursorIndexOfAutomated) && _cursor.isNull(_cursorIndexOfChildUsersPerAccount) && _cursor.isNull(_cursorIndexOfDevicesPerAccount) && _cursor.isNull(_cursorIndexOfOnDemandPerMonth)) {
                    // A profile is created as soon as even one column, for example tier alone, is
                    // non-null; the other fields then take whatever their NULL columns read as.
                    _tmpProfile = null;
                } else {
                    _tmpProfile = new SettingsRecord();
                    _tmpProfile.setTitle(_cursor.getString(_cursorIndexOfSkuId));
                    _tmpProfile.setSubtitle(_cursor.getString(_cursorIndexOfName));
                    _tmpProfile.setSummary(_cursor.getString(_cursorIndexOfDescription));
                    // recurring maps to enabled, with any nonzero value, for example 1, meaning
                    // true.
                    int _tmp = _cursor.getInt(_cursorIndexOfRecurring);
                    if (_tmp != 0) {
                        z = true;
                    } else {
                        z = false;
                    }
                    _tmpProfile.setEnabled(z);
                    // price_usd keeps NULL as a null sortOrder, while the three limit columns
                    // below are read as plain ints.
                    Integer _tmpPriceUsd = _cursor.isNull(_cursorIndexOfPriceUsd) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfPriceUsd));
                    _tmpProfile.setSortOrder(_tmpPriceUsd);
                    _tmpProfile.setIconUrl(_cursor.getString(_cursorIndexOfTier));
                    _tmpProfile.setColorHex(_cursor.getString(_cursorIndexOfPurchasePlatforms));
                    _tmpProfile.setHint(_cursor.getString(_cursorIndexOfPurchasableWith));
                    _tmpProfile.setFooter(_cursor.getString(_cursorIndexOfTierDef));
                    _tmp = _cursor.getInt(_cursorIndexOfAutomated);
                    _tmpRecurring = _tmp != 0;
                    _tmpProfile.setVisible(_tmpRecurring);
                    int minValue = _cursor.getInt(_cursorIndexOfChildUsersPerAccount);
                    _tmpProfile.setMinValue(minValue);
                    int maxValue = _cursor.getInt(_cursorIndexOfDevicesPerAccount);
                    _tmpProfile.setMaxValue(maxValue);
                    int defaultValue = _cursor.getInt(_cursorIndexOfOnDemandPerMonth);
                    _tmpProfile.setDefaultValue(defaultValue);
                }
                // The same all-NULL test is applied to the purchase columns. For a row with sku_id
                // set and all four purchase_ columns NULL, config is null while profile is filled.
                if (_cursor.isNull(_cursorIndexOfPurchaseSkuId) && _cursor.isNull(_cursorIndexOfPurchaseExpiration) && _cursor.isNull(_cursorIndexOfPurchaseSource) && _cursor.isNull(_cursorIndexOfPurchaseCancelled)) {
                    _tmpConfig = null;
                } else {
                    // Account is built positionally from purchase_sku_id, purchase_expiration,
                    // purchase_source and the cancelled flag, in the same order in which
                    // SkuStatesQuery passes sku_id, expiration, source and cancelled.
                    String skuId = _cursor.getString(_cursorIndexOfPurchaseSkuId);
                    // A NULL expiration stays null rather than becoming a number.
                    if (!_cursor.isNull(_cursorIndexOfPurchaseExpiration)) {
                        _tmpPurchaseExpiration = Long.valueOf(_cursor.getLong(_cursorIndexOfPurchaseExpiration));
                    } else {
                        _tmpPurchaseExpiration = null;
                    }
                    String cancelled = _cursor.getString(_cursorIndexOfPurchaseSource);
                    // purchase_cancelled is read without an isNull check, and any nonzero value
                    // means true.
                    boolean z2 = _cursor.getInt(_cursorIndexOfPurchaseCancelled) != 0;
                    _tmpConfig = new Account(skuId, _tmpPurchaseExpiration, cancelled, z2);
                }
                // A bundle is added for every row, even when both of its parts are null, so the
                // array length always equals the row count.
                SettingsBundle _item = new SettingsBundle();
                _item.setProfile(_tmpProfile);
                _item.setConfig(_tmpConfig);
                _result[_index] = _item;
                _index++;
            }
            return _result;
        } finally {
            // The cursor is closed even when building a row throws.
            _cursor.close();
        }
    }
}
