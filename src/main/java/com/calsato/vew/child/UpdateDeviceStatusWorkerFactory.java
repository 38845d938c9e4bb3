package com.calsato.vew.child;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.calsato.vew.child.appops.AppOpsHelper;
import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.repository.DeviceMetadataRepository;

import javax.inject.Provider;

/**
 * Resolves all three dependencies at each create(), so every worker gets the providers' current
 * values.
 */
public final class UpdateDeviceStatusWorkerFactory implements UpdateDeviceStatusWorker.UpdateDeviceStatusCreator {
    private final Provider<DeviceMetadataRepository> apiProvider;
    private final Provider<AppOpsHelper> appOpsProvider;
    private final Provider<PreferencesStore> deviceIdProvider;

    public UpdateDeviceStatusWorkerFactory(Provider<DeviceMetadataRepository> apiProvider, Provider<AppOpsHelper> appOpsProvider, Provider<PreferencesStore> deviceIdProvider) {
        this.apiProvider = apiProvider;
        this.appOpsProvider = appOpsProvider;
        this.deviceIdProvider = deviceIdProvider;
    }

    @Override
    public Worker create(Context appContext, WorkerParameters workerParameters) {
      return new UpdateDeviceStatusWorker(appContext, workerParameters, apiProvider.get(), appOpsProvider.get(), deviceIdProvider.get());
    }
}
