/*
 * Dagger factory for the ToastHelper binding. Each get() pulls a Context from its provider and
 * passes it to AppModule.provideAppPreferences, which wraps it in a new ToastHelper.
 */
package com.calsato.vew.di.module;

import android.content.Context;

import app.device.ToastHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideAppPreferencesFactory implements Factory<ToastHelper> {
  private final AppModule module;

  /**
   * Queried on every get() rather than at construction, so the Context is resolved only when a
   * ToastHelper is actually requested.
   */
  private final Provider<Context> contextProvider;

  public ProvideAppPreferencesFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ProvideAppPreferencesFactory create(AppModule module, Provider<Context> contextProvider) {
    return new ProvideAppPreferencesFactory(module, contextProvider);
  }

  public static ToastHelper provideAppPreferences(AppModule instance, Context context) {
    // A null from the module becomes a NullPointerException that carries this message.
    return Preconditions.checkNotNull(instance.provideAppPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ToastHelper get() {
    return provideAppPreferences(module, contextProvider.get());
  }
}
