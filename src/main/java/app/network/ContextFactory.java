/*
 * Exposes the Context that NetworkModule was constructed with as a Dagger binding, through get,
 * the create helper or the static proxy; all three reject a null Context with
 * NullPointerException.
 */
package app.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final NetworkModule module;

  public ContextFactory(NetworkModule module) {  
    this.module = module;
  }

  @Override
  public Context get() {  
    Context provided = module.getContext();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Only stores the module; the Context is read later, on each get.
   */
  public static ContextFactory create(NetworkModule module) {  
    return new ContextFactory(module);
  }

  /** Proxies {@link NetworkModule#getContext()}. */
  public static Context proxyGetContext(NetworkModule instance) {  
    Context provided = instance.getContext();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
