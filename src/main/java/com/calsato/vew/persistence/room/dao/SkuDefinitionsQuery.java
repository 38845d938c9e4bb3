/*
 * Reads every row of a prepared Room query over SkuDefinitions columns and turns each one into a
 * SettingsRecord, returning them in cursor order as an array. call resolves the 13 column indexes
 * by name, copies each row through the record's setters and closes the cursor in finally. The
 * query stays bound until finalize releases it, so the same object can be called again. The
 * mapping mirrors SkuDefinitionInsertionAdapter, for example sku_id into title and
 * devices_per_account into maxValue.
 */
package com.calsato.vew.persistence.room.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.calsato.vew.persistence.room.entities.SettingsRecord;

import java.util.concurrent.Callable;

class SkuDefinitionsQuery implements Callable<SettingsRecord[]> {
    final DeviceSkuDaoImpl database;
    final RoomSQLiteQuery query;

    SkuDefinitionsQuery(DeviceSkuDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    protected void finalize() {
        // The query goes back to Room's pool only when this object is reclaimed, so repeated calls
        // keep working.
        this.query.release();
    }

    @Override
    public SettingsRecord[] call() {
        RoomSQLiteQuery _statement = this.query;
        // With copying turned off, the cursor reads from the database directly and has to be
        // closed in finally.
        Cursor _cursor = DBUtil.query(this.database.database, _statement, false);
        try {
            // Each lookup throws if the query's result lacks the named column, for example a
            // projection that leaves out on_demand_per_month.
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
            // The array has exactly getCount slots, so an empty table gives a zero-length array
            // rather than null.
            SettingsRecord[] _result = new SettingsRecord[_cursor.getCount()];
            int _index = 0;
            while (_cursor.moveToNext()) {
                boolean z;
                boolean _tmpRecurring;
                SettingsRecord _item = new SettingsRecord();
                _item.setTitle(_cursor.getString(_cursorIndexOfSkuId));
                _item.setSubtitle(_cursor.getString(_cursorIndexOfName));
                _item.setSummary(_cursor.getString(_cursorIndexOfDescription));
                // recurring is read as an int, and any nonzero value, for example 1 or 5, becomes
                // true. There is no isNull check, so a NULL becomes whatever getInt returns for
                // it.
                int _tmp = _cursor.getInt(_cursorIndexOfRecurring);
                if (_tmp != 0) {
                    z = true;
                } else {
                    z = false;
                }
                _item.setEnabled(z);
                // price_usd is the only numeric column here with a null check, so a NULL there
                // becomes a null sortOrder.
                Integer _tmpPriceUsd = _cursor.isNull(_cursorIndexOfPriceUsd) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfPriceUsd));
                _item.setSortOrder(_tmpPriceUsd);
                _item.setIconUrl(_cursor.getString(_cursorIndexOfTier));
                _item.setColorHex(_cursor.getString(_cursorIndexOfPurchasePlatforms));
                _item.setHint(_cursor.getString(_cursorIndexOfPurchasableWith));
                _item.setFooter(_cursor.getString(_cursorIndexOfTierDef));
                // _tmp is reused for automated, with the same rule that nonzero means true.
                _tmp = _cursor.getInt(_cursorIndexOfAutomated);
                _tmpRecurring = _tmp != 0;
                _item.setVisible(_tmpRecurring);
                // The three limit columns are read as plain ints without null checks.
                int minValue = _cursor.getInt(_cursorIndexOfChildUsersPerAccount);
                _item.setMinValue(minValue);
                int _tmpMaxValue = _cursor.getInt(_cursorIndexOfDevicesPerAccount);
                _item.setMaxValue(_tmpMaxValue);
                int _tmpDefaultValue2 = _cursor.getInt(_cursorIndexOfOnDemandPerMonth);
                _item.setDefaultValue(_tmpDefaultValue2);
                _result[_index] = _item;
                _index++;
            }
            return _result;
        } finally {
            // Closing the cursor in finally frees it even if a lookup or setter throws.
            _cursor.close();
        }
    }
}
