package com.calsato.vew.child;

import com.calsato.vew.child.appops.AppOpsHelper;
import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.repository.DeviceMetadataRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Holds the providers and passes them on unresolved, so dependencies are resolved per worker, not
 * once here.
 */
public final class UpdateDeviceStatusFactoryFactory implements Factory<UpdateDeviceStatusWorkerFactory> {
    private final Provider<DeviceMetadataRepository> apiProvider;
    private final Provider<AppOpsHelper> appOpsProvider;
    private final Provider<PreferencesStore> deviceIdProvider;

    public UpdateDeviceStatusFactoryFactory(Provider<DeviceMetadataRepository> apiProvider, Provider<AppOpsHelper> appOpsProvider, Provider<PreferencesStore> deviceIdProvider) {
        this.apiProvider = apiProvider;
        this.appOpsProvider = appOpsProvider;
        this.deviceIdProvider = deviceIdProvider;
    }

    public static UpdateDeviceStatusFactoryFactory create(Provider<DeviceMetadataRepository> apiProvider, Provider<AppOpsHelper> appOpsProvider, Provider<PreferencesStore> deviceIdProvider) {
        return new UpdateDeviceStatusFactoryFactory(apiProvider, appOpsProvider, deviceIdProvider);
    }

    @Override
    public UpdateDeviceStatusWorkerFactory get() {
        // A new worker factory on every get().
        return new UpdateDeviceStatusWorkerFactory(apiProvider, appOpsProvider, deviceIdProvider);
    }
}
