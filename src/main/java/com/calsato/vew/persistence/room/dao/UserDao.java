package com.calsato.vew.persistence.room.dao;

import androidx.lifecycle.LiveData;

import com.calsato.vew.persistence.room.entities.ScanResult;
import com.calsato.vew.persistence.room.entities.Thumbnail;
import com.calsato.vew.repository.ListItemHolder;

/**
 * Users and their images; the ListItemHolder queries join each user with its image and the stats
 * of one date.
 */
public abstract class UserDao {

    public abstract ScanResult[] getAll();

    public abstract ScanResult getUser(final String userId);

    public abstract LiveData<ScanResult> getLiveUser(final String userId);

    public abstract LiveData<ScanResult> getLiveUserByAccount(final String userId);

    public abstract LiveData<ScanResult[]> getLiveAll();

    /**
     * Users missing from the array are deleted (with their images, stats and configs); the others
     * are inserted or updated in place.
     */
    public abstract void replaceAll(ScanResult[] users);

    /**
     * Inserts the user, or updates the row in place when it exists, so its child rows stay.
     */
    public abstract void insertUser(ScanResult user);

    public abstract void insertImage(Thumbnail image);

    public abstract LiveData<ListItemHolder> getLiveDevice(final String userId, final String date);

    public abstract ListItemHolder[] getDevices(final String date);

    public abstract LiveData<ListItemHolder[]> getLiveDevices(final String date);
}
