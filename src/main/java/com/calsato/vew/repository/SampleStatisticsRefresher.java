/*
 * Downloads per-user usage statistics and stores them for users already known locally.
 * fetchStatistics converts each entry of the remote stats map into a UsageStats row tagged with
 * the user name and the entry key. refreshStatistics writes the rows only when UserDao has that
 * user, so stats are never stored for a user missing from the local table.
 */
package com.calsato.vew.repository;

import app.device.Logger;

import com.annimon.stream.Stream;
import com.calsato.vew.persistence.room.dao.AppDao;
import com.calsato.vew.persistence.room.dao.UserDao;
import com.calsato.vew.persistence.room.entities.EntityMapper;
import com.calsato.vew.persistence.room.entities.ScanResult;
import com.calsato.vew.persistence.room.entities.UsageStats;
import com.ralbefen.network.remote.RemoteApi2;
import com.ralbefen.network.remote.RemoteDataException;

public class SampleStatisticsRefresher {
    private RemoteApi2 remote;
    private AppDao database;
    private UserDao statisticsDao;

    SampleStatisticsRefresher(RemoteApi2 remote, AppDao database, UserDao statisticsDao) {
        this.remote = remote;
        this.database = database;
        this.statisticsDao = statisticsDao;
    }

    /**
     * Logs and returns null instead of throwing when the remote call fails, and refreshStatistics
     * then does nothing.
     */
    private UsageStats[] fetchStatistics(String name) {
        try {
            return Stream.of(remote.fetchSignedUrl(name).getBody().getStats().entrySet()).map(e -> {
                UsageStats stats = EntityMapper.MAPPER.convert(e.getValue());
                stats.setPackageName(name);
                stats.setDisplayName(e.getKey());
                return stats;
            }).toArray(UsageStats[]::new);
        } catch (RemoteDataException e) {
            Logger.errorWithCause("failed to refresh sample statistics", e);
        }
        return null;
    }

    public void refreshStatistics(String name) {
        UsageStats[] stats = fetchStatistics(name);
        if (stats == null) {
            return;
        }
        // If the user is missing, the fetched stats are dropped rather than stored.
        ScanResult user = statisticsDao.getUser(name);
        if (user != null) {
            database.upsertUserStats(name, stats);
        }
    }
}
