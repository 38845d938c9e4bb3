/*
 * Keeps per-device policy settings in the local UserConfigDao and syncs them with RemoteApi2.
 * Reads come from the DAO, either once or as LiveData mapped to term lists or to an effective
 * schedule. Writes go to the server first, and the mapped server reply is what gets stored, not
 * the locally edited record. EntityMapper converts between network models and entities in both
 * directions. The add methods read the stored record before pushing, so a record for that id must
 * already be stored.
 */
package com.calsato.vew.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.device.Logger;

import com.calsato.vew.persistence.room.dao.UserConfigDao;
import com.calsato.vew.persistence.room.entities.EntityMapper;
import com.calsato.vew.persistence.room.entities.PolicySettings;
import com.ralbefen.network.remote.RemoteApi2;
import com.ralbefen.network.remote.RemoteDataException;
import com.ralbefen.network.remote.filter.category.SamplingMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChildSettingsRepository {
    private final UserConfigDao database;
    private final RemoteApi2 remote;
    private final EntityMapper mapper;

    ChildSettingsRepository(UserConfigDao database,
                            RemoteApi2 remote) {
        this.database = database;
        this.remote = remote;
        this.mapper = EntityMapper.MAPPER;
    }

    /**
     * Needs a stored record with non-null filters. Only a null term list is tolerated, and it
     * becomes an empty list.
     */
    public List<String> getChildTags(String deviceId) {
        PolicySettings settings = getChildSettings(deviceId);
        List<String> tags = settings.getFilters().getCustomTerms();
        return tags != null ? tags : new ArrayList<>();
    }

    /**
     * A null record, null filters or a null list all map to an empty list, so observers never
     * receive null.
     */
    public LiveData<List<String>> observeChildSettings(String deviceId) {
        return Transformations.map(observeChildRecord(deviceId), settings -> {
            if (settings == null || settings.getFilters() == null || settings.getFilters().getCustomTerms() == null) {
                return new ArrayList<>(0);
            }
            return settings.getFilters().getCustomTerms();
        });
    }

    /**
     * Emits null while no record exists. Otherwise it emits the base schedule with any overrides
     * stored under the same name applied.
     */
    public LiveData<PolicySettings.ScheduleSettings> observeChildLimits(String name) {
        return Transformations.map(database.observeUserConfig(name),
                settings -> applyLimitOverrides(settings, name));
    }

    public LiveData<PolicySettings> observeChildRecord(String name) {
        return database.observeUserConfigs(name);
    }

    public List<String> getChildLabels(String deviceId) {
        PolicySettings settings = getChildSettings(deviceId);
        List<String> labels = settings.getFilters().getIgnoreTerms();
        return labels != null ? labels : new ArrayList<>();
    }

    public LiveData<List<String>> observeChildLabels(String deviceId) {
        return Transformations.map(observeChildRecord(deviceId), settings -> {
            if (settings == null || settings.getFilters() == null || settings.getFilters().getIgnoreTerms() == null) {
                return new ArrayList<>(0);
            }
            return settings.getFilters().getIgnoreTerms();
        });
    }

    /**
     * A null id is logged and the method returns without calling the server or throwing.
     */
    public void refreshChildSettings(String id) throws RemoteDataException {
        if (id == null) {
            Logger.error("child id cannot be null");
            return;
        }
        // Stores the mapped server record as it is; no local fields are merged in.
        PolicySettings settings = mapper.convert(remote.fetchDeviceConfig(id));
        database.insertOrIgnore(settings);
    }

    /**
     * Replaces the whole custom-term list rather than appending to it, then stores the server's
     * reply.
     */
    public void addTag(String id, String label, List<String> tags) throws RemoteDataException {
        PolicySettings settings = getChildSettings(id);
        settings.getFilters().setCustomTerms(tags);
        PolicySettings response = pushChildSettings(id, label, settings);
        database.insertOrIgnore(response);
    }

    /**
     * Same read, push and store flow as addTag, but it replaces the ignore terms.
     */
    public void addLabel(String id, String label, List<String> labels) throws RemoteDataException {
        PolicySettings settings = getChildSettings(id);
        settings.getFilters().setIgnoreTerms(labels);
        PolicySettings response = pushChildSettings(id, label, settings);
        database.insertOrIgnore(response);
    }

    /**
     * Sends only the schedule, not the whole record, and stores the full record the server
     * returns.
     */
    public void updateChildLimit(String childId, String label, String userId, PolicySettings.ScheduleSettings limits) throws RemoteDataException {
        PolicySettings rsp = mapper.convert(remote.updateDeviceConfig(childId, label, userId, mapper.convert(limits)));
        database.insertOrIgnore(rsp);
    }

    public PolicySettings getChildSettings(String id) {
        return database.getUserConfig(id);
    }

    public void updateChildName(String id, String label) throws RemoteDataException {
        PolicySettings settings = mapper.convert(remote.fetchConfig(id, label));
        database.insertOrIgnore(settings);
    }

    /**
     * Converts the record to the network model and back, so the caller gets the server's version
     * of the record.
     */
    private PolicySettings pushChildSettings(String id, String label, PolicySettings settings) throws RemoteDataException {
        return mapper.convert(remote.updateConfig(id, label, mapper.convert(settings)));
    }

    /**
     * Fields of the automation entry keyed by dbName overwrite the base schedule only where they
     * are non-null, and the writes go into the record's own schedule object. Example: a base
     * interval of 60 with enabled true, plus an override interval of 30 with enabled null, yields
     * interval 30 and enabled true. If the automations map, the entry or the override schedule is
     * missing, the base schedule is returned unchanged.
     */
    private PolicySettings.ScheduleSettings applyLimitOverrides(PolicySettings record, String dbName) {
        if (record == null) {
            return null;
        }
        PolicySettings.ScheduleSettings limits = record.getSchedule();
        Map<String, PolicySettings.AutomatedSettings> automations = record.getAutomations();
        if (automations == null) {
            return limits;
        }
        PolicySettings.AutomatedSettings settings = automations.get(dbName);
        if (settings == null) {
            return limits;
        }
        PolicySettings.ScheduleSettings curfews = settings.getSchedule();
        if (curfews == null) {
            return limits;
        }
        Boolean httpsProtected = curfews.getUserEnabled();
        Integer scanningEnabled = curfews.getIntervalSecs();
        Boolean filterEnabled = curfews.getEnabled();
        SamplingMode blocklistEnabled = curfews.getSpreadAlgorithm();
        Integer labelEnabled = curfews.getSpreadValue();
        if (httpsProtected != null) {
            limits.setUserEnabled(httpsProtected);
        }
        if (scanningEnabled != null) {
            limits.setIntervalSecs(scanningEnabled);
        }
        if (filterEnabled != null) {
            limits.setEnabled(filterEnabled);
        }
        if (blocklistEnabled != null) {
            limits.setSpreadAlgorithm(blocklistEnabled);
        }
        if (labelEnabled != null){
            limits.setSpreadValue(labelEnabled);
        }
        return limits;
    }
}
