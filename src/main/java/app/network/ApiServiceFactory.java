/*
 * Supplies ResourceApi to Dagger by resolving a Gson and an EnvironmentConfig from its providers
 * and passing both to NetworkModule.createApiService on each get call. The result is checked for
 * null, so a null from the module fails with NullPointerException instead of being injected.
 */
package app.network;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<ResourceApi> {
  private final NetworkModule module;
  private final Provider<Gson> gsonProvider;
  private final Provider<EnvironmentConfig> baseUrlProvider;

  public ApiServiceFactory(
      NetworkModule module,
      Provider<Gson> gsonProvider,
      Provider<EnvironmentConfig> baseUrlProvider) {  
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public ResourceApi get() {  
    // Both providers are asked here, at get time, not when the factory is constructed.
    ResourceApi provided =
        module.createApiService(gsonProvider.get(), baseUrlProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static ApiServiceFactory create(
      NetworkModule module,
      Provider<Gson> gsonProvider,
      Provider<EnvironmentConfig> baseUrlProvider) {  
    return new ApiServiceFactory(module, gsonProvider, baseUrlProvider);
  }
}
