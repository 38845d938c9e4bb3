/*
 * Dagger factory for the RemoteApi binding, taken from NetworkModule.createRemoteAccountApi. The
 * factory holds the module and an ApiClient provider. Each get() resolves the client and forwards
 * it, and a null result is rejected.
 */
package com.calsato.vew.di.module;

import app.network.ApiClient;

import com.ralbefen.network.remote.RemoteApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Yields whatever getAccountApi returns on the provided ApiClient, asking for the ApiClient
 * again on each get().
 */
public final class ProvideRemoteAccountApiFactory implements Factory<RemoteApi> {
  private final NetworkModule module;

  /**
   * Because ApiClient is unscoped in NetworkModule, the RemoteApi returned by successive get()
   * calls can come from different ApiClient instances.
   */
  private final Provider<ApiClient> serviceConfigProvider;

  public ProvideRemoteAccountApiFactory(NetworkModule module,
      Provider<ApiClient> serviceConfigProvider) {
    this.module = module;
    this.serviceConfigProvider = serviceConfigProvider;
  }

  public static ProvideRemoteAccountApiFactory create(NetworkModule module,
      Provider<ApiClient> serviceConfigProvider) {
    return new ProvideRemoteAccountApiFactory(module, serviceConfigProvider);
  }

  public static RemoteApi provideRemoteAccountApi(NetworkModule instance, ApiClient apiClient) {
    // The module method simply returns apiClient.getAccountApi(); a null from it throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createRemoteAccountApi(apiClient), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RemoteApi get() {
    return provideRemoteAccountApi(module, serviceConfigProvider.get());
  }
}
