/*
 * Dagger factory for the SessionTimer binding. Each get() obtains a ClockSkewHandler and returns
 * it through NetworkModule.bindEventSink, which passes the same object back typed as a
 * SessionTimer.
 */
package com.calsato.vew.di.module;

import app.network.SessionTimer;

import com.calsato.vew.shared.ClockSkewHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideEventSinkFactory implements Factory<SessionTimer> {
  private final NetworkModule module;

  /**
   * Supplies the ClockSkewHandler. This factory adds no caching, so whether callers share one
   * handler depends on how ClockSkewHandler itself is bound.
   */
  private final Provider<ClockSkewHandler> sharedEventSinkProvider;

  public ProvideEventSinkFactory(NetworkModule module,
      Provider<ClockSkewHandler> sharedEventSinkProvider) {
    this.module = module;
    this.sharedEventSinkProvider = sharedEventSinkProvider;
  }

  public static ProvideEventSinkFactory create(NetworkModule module,
      Provider<ClockSkewHandler> sharedEventSinkProvider) {
    return new ProvideEventSinkFactory(module, sharedEventSinkProvider);
  }

  public static SessionTimer provideEventSink(NetworkModule instance,
      ClockSkewHandler clockSkewHandler) {
    // Null is rejected here with this message, so a SessionTimer consumer never receives null.
    return Preconditions.checkNotNull(instance.bindEventSink(clockSkewHandler), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SessionTimer get() {
    return provideEventSink(module, sharedEventSinkProvider.get());
  }
}
