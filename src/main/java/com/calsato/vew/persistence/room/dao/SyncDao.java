package com.calsato.vew.persistence.room.dao;

import androidx.lifecycle.LiveData;

import com.calsato.vew.persistence.room.entities.Account;
import com.calsato.vew.persistence.room.entities.SettingsRecord;
import com.calsato.vew.persistence.room.entities.UserProfile;
import com.calsato.vew.repository.SettingsBundle;

/**
 * Devices, SKU definitions and SKU states. DeviceSkuDaoImpl implements the queries; replaceAll
 * runs inside its transaction.
 */
public abstract class SyncDao {

    public abstract void deleteAllSkuStates();

    public abstract void deleteByKey(String device_id);

    public abstract LiveData<UserProfile[]> observeAll();

    /**
     * Only SKU definitions with a state row (owned SKUs).
     */
    public abstract SettingsBundle[] getAllItems();

    public abstract LiveData<SettingsBundle[]> observeAllItems();

    public abstract LiveData<SettingsRecord[]> observeGroups();

    public abstract LiveData<Account[]> observeHeaders();

    public abstract void insertEntities(UserProfile[] profiles);

    public abstract void insertEntity(UserProfile profile);

    public abstract LiveData<UserProfile> observeByKey(String device_id);

    public abstract UserProfile[] getAll();

    public abstract void insertGroups(SettingsRecord[] records);

    public abstract void insertHeaders(Account[] skuStates);

    /**
     * Deletes every SkuDefinitions row; the Devices table is left as it is.
     */
    public abstract void deleteAllDevices();

    public abstract UserProfile findByKey(String device_id);

    /**
     * Replaces both SKU tables with the given rows.
     */
    public void replaceAll(Account[] skuStates, SettingsRecord[] skuDefinitions) {
        deleteAllSkuStates();
        deleteAllDevices();
        insertHeaders(skuStates);
        insertGroups(skuDefinitions);
    }
}
