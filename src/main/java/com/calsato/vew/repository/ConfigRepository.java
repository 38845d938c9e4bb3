/*
 * Holds the sample retention period and the remote settings snapshot. refreshConfig fetches the
 * snapshot for the stored user id, copies its height value into preferences as the retention in
 * seconds, then stores the snapshot. getCutoffTime and getRetentionSeconds read that preference,
 * and AppUsageLoader uses it for its query cutoff.
 */
package com.calsato.vew.repository;

import androidx.lifecycle.LiveData;

import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.persistence.room.dao.AppDao;
import com.calsato.vew.persistence.room.entities.EntityMapper;
import com.calsato.vew.persistence.room.entities.Snapshot;
import com.ralbefen.network.remote.RemoteApi2;
import com.ralbefen.network.remote.RemoteDataException;

import java.util.concurrent.TimeUnit;

public class ConfigRepository {
    private final PreferencesStore preferences;
    private final RemoteApi2 remote;
    private final AppDao database;
    private final EntityMapper mapper = EntityMapper.MAPPER;

    ConfigRepository(PreferencesStore preferences,
                     RemoteApi2 remote,
                     AppDao database) {
        this.preferences = preferences;
        this.remote = remote;
        this.database = database;
    }

    public LiveData<Snapshot> observeConfig() {
        return database.getLiveSettings();
    }

    public long getCutoffTime() {
        // The retention is in seconds, so 604800 puts the cutoff seven days before now.
        return System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(getRetentionSeconds());
    }

    /**
     * Reads preferences on every call, so a value written by refreshConfig applies to the next
     * cutoff computed.
     */
    public int getRetentionSeconds() {
        return preferences.getSampleExpirySeconds();
    }


    public void refreshConfig() throws RemoteDataException {
        String deviceId = preferences.getUserId();
        Snapshot snapshot = mapper.convert(remote.fetchRemoteConfig(deviceId));
        // The snapshot's height field doubles as the retention in seconds. The preference is
        // written before the snapshot row is inserted.
        int seconds = snapshot.getHeight();
        preferences.setSampleExpirySeconds(seconds);

        database.insertSettings(snapshot);
    }
}
