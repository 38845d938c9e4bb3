/*
 * Creates an app.device NetworkMonitor for Dagger. It resolves a ConnectivityManager from
 * serviceProvider and passes it to NetworkModule.createNetworkState, which wraps it in a new
 * NetworkMonitor each time. The static proxy takes the ConnectivityManager directly.
 */
package app.network;

import android.net.ConnectivityManager;

import app.device.NetworkMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkStateFactory implements Factory<NetworkMonitor> {
  private final NetworkModule module;
  private final Provider<ConnectivityManager> serviceProvider;

  public NetworkStateFactory(
      NetworkModule module, Provider<ConnectivityManager> serviceProvider) {  
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public NetworkMonitor get() {  
    // The ConnectivityManager itself is not checked here; it is handed straight to the
    // NetworkMonitor constructor.
    NetworkMonitor provided = module.createNetworkState(serviceProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /** Proxies {@link NetworkModule#createNetworkState(ConnectivityManager)}. */
  public static NetworkMonitor proxyCreateNetworkState(
      NetworkModule instance, ConnectivityManager service) {  
    NetworkMonitor provided = instance.createNetworkState(service);
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
