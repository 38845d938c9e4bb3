/*
 * Dagger factory for the DeviceInfo binding. Each get() fetches a Context and passes it to
 * AppModule.provideNetworkStatusHelper, which returns DeviceInfo.create(context).
 */
package com.calsato.vew.di.module;

import android.content.Context;

import app.device.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideNetworkStatusHelperFactory implements Factory<DeviceInfo> {
  private final AppModule module;

  /**
   * Queried on every get(), so the Context is resolved only when a DeviceInfo is requested.
   */
  private final Provider<Context> contextProvider;

  public ProvideNetworkStatusHelperFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ProvideNetworkStatusHelperFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new ProvideNetworkStatusHelperFactory(module, contextProvider);
  }

  public static DeviceInfo provideNetworkStatusHelper(AppModule instance, Context context) {
    // The binding is unscoped, so each call runs DeviceInfo.create again; a null result throws
    // with this message.
    return Preconditions.checkNotNull(instance.provideNetworkStatusHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeviceInfo get() {
    return provideNetworkStatusHelper(module, contextProvider.get());
  }
}
