/*
 * Writes an Account into the SkuStates table with INSERT OR REPLACE, binding getName to sku_id,
 * getUserId to expiration, getToken to source and getLinked to cancelled as 1 or 0.
 */
package com.calsato.vew.persistence.room.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calsato.vew.persistence.room.entities.Account;

class SkuStateInsertionAdapter extends EntityInsertionAdapter<Account> {
    final DeviceSkuDaoImpl database;

    SkuStateInsertionAdapter(DeviceSkuDaoImpl database, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.database = database;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `SkuStates`(`sku_id`,`expiration`,`source`,`cancelled`) VALUES (?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Account value) {
        if (value.getName() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getName());
        }
        // expiration takes a nullable Long, and a null binds NULL rather than 0.
        if (value.getUserId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, value.getUserId().longValue());
        }
        if (value.getToken() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getToken());
        }
        // cancelled is always bound, as 1 for true or 0 for false; SkuStatesQuery and
        // SkuEntitlementsQuery read any nonzero value back as true.
        statement.bindLong(4, (long) (value.getLinked() ? 1 : 0));
    }
}
