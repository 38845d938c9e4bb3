/*
 * Dagger factory for the ApiClient binding, built by NetworkModule.createEventLogger. It keeps one
 * provider for each of that method's three inputs. On each get() it resolves the Context, the
 * OverridableAccountInfo and the SessionTimer in that order and passes them on. Since
 * createEventLogger calls new ApiClient, every get() returns a fresh client.
 */
package com.calsato.vew.di.module;

import android.content.Context;

import app.network.ApiClient;
import app.network.SessionTimer;

import com.calsato.vew.OverridableAccountInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideEventLoggerFactory implements Factory<ApiClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OverridableAccountInfo> appInfoProvider;

  /**
   * In NetworkModule the SessionTimer binding is bindEventSink, which hands back a
   * ClockSkewHandler.
   */
  private final Provider<SessionTimer> eventSinkProvider;

  public ProvideEventLoggerFactory(NetworkModule module,
      Provider<Context> contextProvider,
      Provider<OverridableAccountInfo> appInfoProvider,
      Provider<SessionTimer> eventSinkProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appInfoProvider = appInfoProvider;
    this.eventSinkProvider = eventSinkProvider;
  }

  public static ProvideEventLoggerFactory create(NetworkModule module,
      Provider<Context> contextProvider,
      Provider<OverridableAccountInfo> appInfoProvider,
      Provider<SessionTimer> eventSinkProvider) {
    return new ProvideEventLoggerFactory(module, contextProvider, appInfoProvider,
        eventSinkProvider);
  }

  public static ApiClient provideEventLogger(NetworkModule instance, Context context,
      OverridableAccountInfo appInfo, SessionTimer eventSink) {
    // A null from the module method is turned into a NullPointerException that carries this
    // message.
    return Preconditions.checkNotNull(instance.createEventLogger(context, appInfo, eventSink), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ApiClient get() {
    // Arguments are passed in createEventLogger's parameter order, and each of the three providers
    // is queried exactly once per call.
    return provideEventLogger(module, contextProvider.get(), appInfoProvider.get(), eventSinkProvider.get());
  }
}
