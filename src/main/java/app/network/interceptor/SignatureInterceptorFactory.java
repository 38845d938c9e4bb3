/*
 * Creates a new SignatureInterceptor on every get from the ClientConstants and TimeProvider that
 * its providers give at that moment. Unlike the module factories it needs no NetworkModule and
 * does no null check, since a constructor result is never null.
 */
package app.network.interceptor;

import app.network.ClientConstants;
import app.network.TimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignatureInterceptorFactory implements Factory<SignatureInterceptor> {
  private final Provider<ClientConstants> sessionProvider;
  private final Provider<TimeProvider> networkMonitorProvider;

  public SignatureInterceptorFactory(
      Provider<ClientConstants> sessionProvider,
      Provider<TimeProvider> networkMonitorProvider) {  
    this.sessionProvider = sessionProvider;
    this.networkMonitorProvider = networkMonitorProvider;
  }

  @Override
  public SignatureInterceptor get() {  
    // The interceptor keeps these references and reads the secret, ids and time from them on each
    // request.
    return new SignatureInterceptor(sessionProvider.get(), networkMonitorProvider.get());
  }

  public static SignatureInterceptorFactory create(
      Provider<ClientConstants> sessionProvider,
      Provider<TimeProvider> networkMonitorProvider) {  
    return new SignatureInterceptorFactory(sessionProvider, networkMonitorProvider);
  }
}
