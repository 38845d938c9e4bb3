/*
 * Builds an OkHttpClient that carries the header, signature and URL-rewrite interceptors. Each get
 * resolves the SignatureInterceptor, the ClientConstants and the EnvironmentConfig and passes them
 * to NetworkModule.createHttpClient. Every get therefore yields a new client, with a new header
 * interceptor and a new URL-rewrite interceptor.
 */
package app.network;

import okhttp3.OkHttpClient;

import app.network.interceptor.SignatureInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;
  private final Provider<SignatureInterceptor> signatureInterceptorProvider;
  /**
   * Despite the name, this ClientConstants goes to HeaderInterceptor for the device id; the
   * signature interceptor gets its own ClientConstants from its factory.
   */
  private final Provider<ClientConstants> sessionProvider;
  private final Provider<EnvironmentConfig> baseUrlProvider;

  public HttpClientFactory(
      NetworkModule module,
      Provider<SignatureInterceptor> signatureInterceptorProvider,
      Provider<ClientConstants> sessionProvider,
      Provider<EnvironmentConfig> baseUrlProvider) {  
    this.module = module;
    this.signatureInterceptorProvider = signatureInterceptorProvider;
    this.sessionProvider = sessionProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public OkHttpClient get() {  
    OkHttpClient provided = module.createHttpClient(
        signatureInterceptorProvider.get(), sessionProvider.get(), baseUrlProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static HttpClientFactory create(
      NetworkModule module,
      Provider<SignatureInterceptor> signatureInterceptorProvider,
      Provider<ClientConstants> sessionProvider,
      Provider<EnvironmentConfig> baseUrlProvider) {  
    return new HttpClientFactory(
        module, signatureInterceptorProvider, sessionProvider, baseUrlProvider);
  }
}
