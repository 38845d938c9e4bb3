/*
 * Holds a reusable Room statement that empties the SkuStates table; with nothing to bind, callers
 * just acquire, execute and release it.
 */
package com.calsato.vew.persistence.room.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class SkuStateDeleteAllQuery extends SharedSQLiteStatement {
    final DeviceSkuDaoImpl database;

    SkuStateDeleteAllQuery(DeviceSkuDaoImpl database, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.database = database;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM SkuStates";
    }
}
