/*
 * Writes a SettingsRecord into the SkuDefinitions table. createQuery gives an INSERT OR REPLACE
 * with 13 placeholders, and bind fills them from the record's getters in column order, for example
 * getTitle into sku_id and getDefaultValue into on_demand_per_month. Absent reference values are
 * bound as NULL, the two flags are stored as 1 or 0, and the three limits are bound as numbers
 * without null checks.
 */
package com.calsato.vew.persistence.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calsato.vew.persistence.room.entities.SettingsRecord;

class SkuDefinitionInsertionAdapter extends EntityInsertionAdapter<SettingsRecord> {
    final DeviceSkuDaoImpl database;

    SkuDefinitionInsertionAdapter(DeviceSkuDaoImpl database, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.database = database;
    }

    @Override
    public String createQuery() {
        // The column list sets the bind indexes: sku_id is 1, recurring is 4, automated is 10 and
        // the three per-account limits are 11 to 13.
        return "INSERT OR REPLACE INTO `SkuDefinitions`(`sku_id`,`name`,`description`,`recurring`,`price_usd`,`tier`,`purchase_platforms`,`purchasable_with`,`tier_def`,`automated`,`child_users_per_account`,`devices_per_account`,`on_demand_per_month`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, SettingsRecord value) {
        if (value.getTitle() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getTitle());
        }
        if (value.getSubtitle() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getSubtitle());
        }
        if (value.getSummary() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getSummary());
        }
        // The enabled flag is bound without a null check, so the recurring column always gets 1
        // for true or 0 for false.
        statement.bindLong(4, (long) (value.getEnabled() ? 1 : 0));
        if (value.getSortOrder() == null) {
            statement.bindNull(5);
        } else {
            // sortOrder is stored in price_usd; a null Integer binds NULL, and SkuDefinitionsQuery
            // reads that NULL back as null.
            statement.bindLong(5, (long) value.getSortOrder().intValue());
        }
        if (value.getIconUrl() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, value.getIconUrl());
        }
        if (value.getColorHex() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, value.getColorHex());
        }
        if (value.getHint() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, value.getHint());
        }
        if (value.getFooter() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, value.getFooter());
        }
        // The visible flag goes into automated as 1 or 0, and the readers treat any nonzero value
        // as true.
        statement.bindLong(10, (long) (value.getVisible() ? 1 : 0));
        // minValue, maxValue and defaultValue fill child_users_per_account, devices_per_account
        // and on_demand_per_month with no null checks, so these three columns always receive a
        // number.
        statement.bindLong(11, (long) value.getMinValue());
        statement.bindLong(12, (long) value.getMaxValue());
        statement.bindLong(13, (long) value.getDefaultValue());
    }
}
