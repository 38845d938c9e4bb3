package com.calsato.vew.di.module;

import app.network.ApiClient;

import com.ralbefen.network.remote.RemoteApi2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Yields whatever getClientExchangeApi returns on the provided ApiClient, asking for the ApiClient
 * again on each get().
 */
public final class ProvideRemoteSyncApiFactory implements Factory<RemoteApi2> {
  private final NetworkModule module;

  private final Provider<ApiClient> serviceConfigProvider;

  public ProvideRemoteSyncApiFactory(NetworkModule module,
      Provider<ApiClient> serviceConfigProvider) {
    this.module = module;
    this.serviceConfigProvider = serviceConfigProvider;
  }

  public static ProvideRemoteSyncApiFactory create(NetworkModule module,
      Provider<ApiClient> serviceConfigProvider) {
    return new ProvideRemoteSyncApiFactory(module, serviceConfigProvider);
  }

  /**
   * If the client returns a null API, this throws NullPointerException.
   */
  public static RemoteApi2 provideRemoteSyncApi(NetworkModule instance, ApiClient apiClient) {
    return Preconditions.checkNotNull(instance.createRemoteSyncApi(apiClient), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RemoteApi2 get() {
    return provideRemoteSyncApi(module, serviceConfigProvider.get());
  }
}
