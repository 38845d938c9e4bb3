package com.calsato.vew.repository;

import app.device.DeviceInfo;

import com.calsato.vew.persistence.room.dao.SyncDao;
import com.ralbefen.network.remote.RemoteApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a DeviceMetadataRepository from injected providers for the remote API, DAO and device
 * info.
 */
public final class DeviceMetadataRepositoryFactory implements Factory<DeviceMetadataRepository> {
  private final Provider<RemoteApi> remoteProvider;

  private final Provider<SyncDao> databaseProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public DeviceMetadataRepositoryFactory(Provider<RemoteApi> remoteProvider,
      Provider<SyncDao> databaseProvider, Provider<DeviceInfo> deviceInfoProvider) {
    this.remoteProvider = remoteProvider;
    this.databaseProvider = databaseProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  public static DeviceMetadataRepositoryFactory create(Provider<RemoteApi> remoteProvider,
      Provider<SyncDao> databaseProvider, Provider<DeviceInfo> deviceInfoProvider) {
    return new DeviceMetadataRepositoryFactory(remoteProvider, databaseProvider, deviceInfoProvider);
  }

  /**
   * Creates a repository directly from the given instances, without going through providers.
   */
  public static DeviceMetadataRepository newInstance(RemoteApi remote, SyncDao database,
      DeviceInfo deviceInfo) {
    return new DeviceMetadataRepository(remote, database, deviceInfo);
  }

  @Override
  public DeviceMetadataRepository get() {
    return new DeviceMetadataRepository(remoteProvider.get(), databaseProvider.get(), deviceInfoProvider.get());
  }
}
