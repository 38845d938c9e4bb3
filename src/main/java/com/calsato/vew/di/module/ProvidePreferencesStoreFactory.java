/*
 * Dagger factory for the PreferencesStore binding. Each get() takes a Context from its provider
 * and passes it to AppModule.providePreferencesStore, which builds the store with
 * PreferencesStore.from.
 */
package com.calsato.vew.di.module;

import android.content.Context;

import com.calsato.vew.data.PreferencesStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidePreferencesStoreFactory implements Factory<PreferencesStore> {
  private final AppModule module;

  /**
   * Resolved on every get() rather than at construction, so obtaining a Context is deferred until
   * a store is actually needed.
   */
  private final Provider<Context> contextProvider;

  public ProvidePreferencesStoreFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ProvidePreferencesStoreFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new ProvidePreferencesStoreFactory(module, contextProvider);
  }

  public static PreferencesStore providePreferencesStore(AppModule instance, Context context) {
    // No caching here; sharing one store relies on the module's @Singleton, and a null result
    // throws with this message.
    return Preconditions.checkNotNull(instance.providePreferencesStore(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PreferencesStore get() {
    return providePreferencesStore(module, contextProvider.get());
  }
}
