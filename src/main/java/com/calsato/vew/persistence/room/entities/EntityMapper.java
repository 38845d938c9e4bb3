/*
 * Declares every conversion between network model and payload classes and the persistence classes
 * in this package, with EntityMapperImpl supplying the bodies. It covers single objects, nested
 * settings types, arrays and one array-to-list case. Most pairs exist in both directions, so a
 * value can go into storage and back.
 */
package com.calsato.vew.persistence.room.entities;

import com.ralbefen.network.model.Device;
import com.ralbefen.network.model.Sku;
import com.ralbefen.network.model.User;
import com.ralbefen.network.model.UserImage;
import com.ralbefen.network.remote.payload.DeviceConfig;
import com.ralbefen.network.remote.payload.KeyRecord;
import com.ralbefen.network.remote.payload.RemoteConfig;
import com.ralbefen.network.remote.payload.SampleMetadata;
import com.ralbefen.network.remote.payload.SampleRecord;
import com.ralbefen.network.remote.payload.SampleStats;

import org.mapstruct.factory.Mappers;

import java.util.List;

/**
 * A MapStruct mapper interface for conversions between network models and persistence entities.
 */
public interface EntityMapper {

    /**
     * Mappers.getMapper finds the class named after this interface with the Impl suffix, so this
     * shared instance is an EntityMapperImpl, and renaming either type breaks the lookup.
     */
    EntityMapper MAPPER = Mappers.getMapper(EntityMapper.class);

    RunRecord convert(KeyRecord keyRecord);

    UserProfile convert(Device device);

    SessionRecord convert(SampleMetadata metadata);

    UsageStats convert(SampleStats stats);

    SettingsRecord convert(Sku sku);

    ScanResult convert(User user);

    PolicySettings.ScheduleSettings convert(DeviceConfig.AutomatedConfig automated);

    PolicySettings.AutomatedSettings convert(DeviceConfig.DeviceOverride deviceOverride);

    PolicySettings convert(DeviceConfig deviceConfig);

    Thumbnail convert(UserImage userImage);

    Snapshot convert(RemoteConfig config);

    Device convert(UserProfile profile);

    User convert(ScanResult scanResult);

    DeviceConfig.AutomatedConfig convert(PolicySettings.ScheduleSettings schedule);

    DeviceConfig.DeviceOverride convert(PolicySettings.AutomatedSettings automatedSettings);

    DeviceConfig convert(PolicySettings policy);

    KeyRecord convert(RunRecord runRecord);

    /**
     * Unlike the other array overloads, this one returns a List holding one entry per Sku, in
     * array order.
     */
    List<SettingsRecord> convert(Sku[] skus);

    AnalysisEntity[] convert(SampleRecord[] samples);

    UserProfile[] convert(Device[] devices);

    ScanResult[] convert(User[] users);
}
