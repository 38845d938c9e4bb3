/*
 * Holds a reusable Room statement that removes every row from SkuDefinitions; it takes no
 * parameters, so callers only acquire, execute and release it.
 */
package com.calsato.vew.persistence.room.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class SkuDefinitionDeleteAllQuery extends SharedSQLiteStatement {
    final DeviceSkuDaoImpl database;

    SkuDefinitionDeleteAllQuery(DeviceSkuDaoImpl database, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.database = database;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM SkuDefinitions";
    }
}
