/*
 * Hands Dagger the SessionTimer held by NetworkModule, either through get or through the static
 * proxyGetConfig, which calls the module without a Factory instance. Both paths throw
 * NullPointerException when the module holds null.
 */
package app.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory implements Factory<SessionTimer> {
  private final NetworkModule module;

  public ConfigFactory(NetworkModule module) {  
    this.module = module;
  }

  @Override
  public SessionTimer get() {  
    SessionTimer provided = module.getConfig();
    // Same check as Preconditions.checkNotNull, written inline.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /** Proxies {@link NetworkModule#getConfig()}. */
  public static SessionTimer proxyGetConfig(NetworkModule instance) {  
    SessionTimer provided = instance.getConfig();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
