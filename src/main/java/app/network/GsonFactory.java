/*
 * Provides Gson from NetworkModule.getGson, which builds a freshly configured Gson per call, so
 * each get returns a new instance with the same settings.
 */
package app.network;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {
  private final NetworkModule module;

  public GsonFactory(NetworkModule module) {  
    this.module = module;
  }

  @Override
  public Gson get() {  
    Gson provided = module.getGson();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static GsonFactory create(NetworkModule module) {  
    return new GsonFactory(module);
  }
}
