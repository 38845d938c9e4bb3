/*
 * Provides the TimeProvider that NetworkModule was given, as returned by getNetworkMonitor, and
 * fails with NullPointerException when that value is null.
 */
package app.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkMonitorFactory implements Factory<TimeProvider> {
  private final NetworkModule module;

  public NetworkMonitorFactory(NetworkModule module) {  
    this.module = module;
  }

  @Override
  public TimeProvider get() {  
    TimeProvider provided = module.getNetworkMonitor();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static NetworkMonitorFactory create(NetworkModule module) {  
    return new NetworkMonitorFactory(module);
  }
}
