/*
 * Dagger factory that builds a ManageDevicesViewModel from a user repository provider and a device
 * metadata repository provider. The providers are stored once, and every get asks each of them
 * again. Whether the view model receives shared or new repositories therefore depends on how those
 * providers are scoped. create is the static entry point that builds the factory itself.
 */
package com.calsato.vew.parent.ui.managedevices;

import com.calsato.vew.repository.DeviceMetadataRepository;
import com.calsato.vew.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageDevicesViewModel_Factory implements Factory<ManageDevicesViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DeviceMetadataRepository> deviceRepositoryProvider;

  public ManageDevicesViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<DeviceMetadataRepository> deviceRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  public static ManageDevicesViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<DeviceMetadataRepository> deviceRepositoryProvider) {
    return new ManageDevicesViewModel_Factory(userRepositoryProvider, deviceRepositoryProvider);
  }

  @Override
  public ManageDevicesViewModel get() {
    return new ManageDevicesViewModel(userRepositoryProvider.get(), deviceRepositoryProvider.get());
  }
}
