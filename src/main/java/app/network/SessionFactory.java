/*
 * Provides the ClientConstants passed to NetworkModule's constructor, the type that
 * HttpClientFactory's sessionProvider takes; a null value fails at get with NullPointerException.
 */
package app.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionFactory implements Factory<ClientConstants> {
  private final NetworkModule module;

  public SessionFactory(NetworkModule module) {  
    this.module = module;
  }

  @Override
  public ClientConstants get() {  
    ClientConstants provided = module.getSession();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static SessionFactory create(NetworkModule module) {  
    return new SessionFactory(module);
  }
}
