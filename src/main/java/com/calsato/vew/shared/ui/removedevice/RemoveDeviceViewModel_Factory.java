/*
 * Builds RemoveDeviceViewModel instances for Dagger from four providers, one for each constructor
 * argument. get asks every provider for a value on each call. Each ViewModel therefore receives
 * whatever its providers return at that moment, not values captured when the factory was created.
 */
package com.calsato.vew.shared.ui.removedevice;

import com.calsato.vew.repository.DeviceMetadataRepository;
import com.calsato.vew.repository.UserRepository;
import com.calsato.vew.usecases.RemoveDeviceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class RemoveDeviceViewModel_Factory implements Factory<RemoveDeviceViewModel> {
  private final Provider<DeviceMetadataRepository> roomRepositoryProvider;
  private final Provider<UserRepository> deviceRepositoryProvider;
  private final Provider<RemoveDeviceUseCase> deviceRemoverProvider;
  private final Provider<Executor> executorProvider;
  /**
   * The parameter order is room repository, device repository, remover, executor. The factory
   * stores the four providers unchanged and reads them only in get.
   */
  public RemoveDeviceViewModel_Factory(Provider<DeviceMetadataRepository> roomRepositoryProvider, Provider<UserRepository> deviceRepositoryProvider,
                                       Provider<RemoveDeviceUseCase> deviceRemoverProvider, Provider<Executor> executorProvider) {
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.deviceRemoverProvider = deviceRemoverProvider;
    this.executorProvider = executorProvider;
  }

  /**
   * A static alternative to the constructor that takes the same four providers in the same order.
   * It adds no caching and no checks.
   */
  public static RemoveDeviceViewModel_Factory create(Provider<DeviceMetadataRepository>
  roomRepositoryProvider, Provider<UserRepository> deviceRepositoryProvider, Provider<RemoveDeviceUseCase> deviceRemoverProvider, Provider<Executor> executorProvider) {
    return new RemoveDeviceViewModel_Factory(roomRepositoryProvider, deviceRepositoryProvider, deviceRemoverProvider,  executorProvider);
  }

  @Override
  public RemoveDeviceViewModel get() {
    // Arguments follow the ViewModel constructor's order, so the room repository comes before the
    // device repository.
    return new RemoveDeviceViewModel(roomRepositoryProvider.get(), deviceRepositoryProvider.get(), deviceRemoverProvider.get(),  executorProvider.get());
  }
}
