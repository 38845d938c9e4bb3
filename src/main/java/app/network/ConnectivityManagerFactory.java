/*
 * Resolves the system ConnectivityManager for Dagger from the Context that contextProvider yields
 * at get time, through NetworkModule.getConnectivityManager. The static proxy does the same with a
 * Context and module the caller supplies.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final NetworkModule module;
  private final Provider<Context> contextProvider;

  public ConnectivityManagerFactory(
      NetworkModule module, Provider<Context> contextProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {  
    ConnectivityManager provided =
        module.getConnectivityManager(contextProvider.get());
    // getSystemService can return null when the service is unavailable; that case ends here as
    // NullPointerException rather than a null injection.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /** Proxies {@link NetworkModule#getConnectivityManager(Context)}. */
  public static ConnectivityManager proxyGetConnectivityManager(
      NetworkModule instance, Context context) {  
    ConnectivityManager provided = instance.getConnectivityManager(context);
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
