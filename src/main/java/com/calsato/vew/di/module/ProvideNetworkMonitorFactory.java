/*
 * Dagger factory for the NetworkMonitor binding. Each get() resolves a ConnectivityManager and
 * hands it to AppModule.provideNetworkMonitor, which wraps it in a new NetworkMonitor, so this
 * factory itself never reuses a monitor.
 */
package com.calsato.vew.di.module;

import android.net.ConnectivityManager;

import app.device.NetworkMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideNetworkMonitorFactory implements Factory<NetworkMonitor> {
  private final AppModule module;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public ProvideNetworkMonitorFactory(AppModule module,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    this.module = module;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  public static ProvideNetworkMonitorFactory create(AppModule module,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new ProvideNetworkMonitorFactory(module, connectivityManagerProvider);
  }

  public static NetworkMonitor provideNetworkMonitor(AppModule instance,
      ConnectivityManager connectivityManager) {
    // If the module returns null, checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNetworkMonitor(connectivityManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NetworkMonitor get() {
    return provideNetworkMonitor(module, connectivityManagerProvider.get());
  }
}
