/*
 * Supplies ClientExchangeApi. Each get resolves the environment config, OkHttp client and Gson and
 * passes them to NetworkModule.createUserService, which builds the service with Retrofit over that
 * client, using the config's base URL and a Gson converter. A null result fails with
 * NullPointerException.
 */
package app.network;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserServiceFactory implements Factory<ClientExchangeApi> {
  private final NetworkModule module;
  private final Provider<EnvironmentConfig> baseUrlProvider;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<Gson> gsonProvider;

  public UserServiceFactory(
      NetworkModule module,
      Provider<EnvironmentConfig> baseUrlProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {  
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ClientExchangeApi get() {  
    // Takes the same inputs as AuthServiceFactory, so both services use whatever client and base
    // URL these providers return.
    ClientExchangeApi provided = module.createUserService(
        baseUrlProvider.get(), clientProvider.get(), gsonProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static UserServiceFactory create(
      NetworkModule module,
      Provider<EnvironmentConfig> baseUrlProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {  
    return new UserServiceFactory(module, baseUrlProvider, clientProvider, gsonProvider);
  }
}
