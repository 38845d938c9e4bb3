/*
 * Dagger factory for the Gson binding. Each get() obtains an ApiClient from its provider and
 * returns the Gson that NetworkModule.createGson reads from it with getGson.
 */
package com.calsato.vew.di.module;

import app.network.ApiClient;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideGsonFactory implements Factory<Gson> {
  private final NetworkModule module;

  /**
   * Yields ApiClient; with NetworkModule's unscoped createEventLogger behind it, each get() builds
   * a whole ApiClient just to read its Gson.
   */
  private final Provider<ApiClient> serviceConfigProvider;

  public ProvideGsonFactory(NetworkModule module, Provider<ApiClient> serviceConfigProvider) {
    this.module = module;
    this.serviceConfigProvider = serviceConfigProvider;
  }

  public static ProvideGsonFactory create(NetworkModule module,
      Provider<ApiClient> serviceConfigProvider) {
    return new ProvideGsonFactory(module, serviceConfigProvider);
  }

  public static Gson provideGson(NetworkModule instance, ApiClient eventLogger) {
    // A null Gson from the ApiClient throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createGson(eventLogger), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Gson get() {
    return provideGson(module, serviceConfigProvider.get());
  }
}
