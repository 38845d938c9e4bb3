/*
 * Dagger factory for the RemoteAuth binding. Each get() resolves an ApiClient and returns what
 * NetworkModule.createRemoteDeviceApi gets from it, namely apiClient.getStorageApi().
 */
package com.calsato.vew.di.module;

import app.network.ApiClient;

import com.ralbefen.network.remote.RemoteAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideRemoteDeviceApiFactory implements Factory<RemoteAuth> {
  private final NetworkModule module;

  /**
   * Yields ApiClient; with the unscoped createEventLogger behind it, each get() may build a new
   * client before reading its storage API.
   */
  private final Provider<ApiClient> serviceConfigProvider;

  public ProvideRemoteDeviceApiFactory(NetworkModule module,
      Provider<ApiClient> serviceConfigProvider) {
    this.module = module;
    this.serviceConfigProvider = serviceConfigProvider;
  }

  public static ProvideRemoteDeviceApiFactory create(NetworkModule module,
      Provider<ApiClient> serviceConfigProvider) {
    return new ProvideRemoteDeviceApiFactory(module, serviceConfigProvider);
  }

  public static RemoteAuth provideRemoteDeviceApi(NetworkModule instance, ApiClient apiClient) {
    // A null RemoteAuth throws NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(instance.createRemoteDeviceApi(apiClient), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RemoteAuth get() {
    return provideRemoteDeviceApi(module, serviceConfigProvider.get());
  }
}
