/*
 * Supplies AccountApi to Dagger. Each get call resolves the environment config, the OkHttp client
 * and the Gson instance, in that order, and passes them to NetworkModule.createAuthService. A null
 * result is rejected with NullPointerException carrying the Dagger message.
 */
package app.network;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * AccountApi runs on the client from clientProvider, so its calls get the header, signature and
 * URL-rewrite interceptors. SignatureInterceptor still lets its listed public endpoints through
 * unsigned.
 */
public final class AuthServiceFactory implements Factory<AccountApi> {
  private final NetworkModule module;
  private final Provider<EnvironmentConfig> baseUrlProvider;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<Gson> gsonProvider;

  public AuthServiceFactory(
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
  public AccountApi get() {  
    // The argument order must match createAuthService, which takes the config first, unlike
    // createApiService where Gson comes first; the three types differ, so a swap would not
    // compile.
    AccountApi provided = module.createAuthService(
        baseUrlProvider.get(), clientProvider.get(), gsonProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static AuthServiceFactory create(
      NetworkModule module,
      Provider<EnvironmentConfig> baseUrlProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {  
    return new AuthServiceFactory(module, baseUrlProvider, clientProvider, gsonProvider);
  }
}
