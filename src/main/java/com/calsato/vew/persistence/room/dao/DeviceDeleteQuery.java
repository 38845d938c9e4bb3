/*
 * Holds a reusable Room statement that deletes Devices rows whose device_id equals its one bound
 * parameter; callers bind that value before executing it.
 */
package com.calsato.vew.persistence.room.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeviceDeleteQuery extends SharedSQLiteStatement {
    final DeviceSkuDaoImpl database;

    DeviceDeleteQuery(DeviceSkuDaoImpl database, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.database = database;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM Devices WHERE device_id == ?";
    }
}
