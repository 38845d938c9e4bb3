/*
 * Dagger factory for the UserFlagsStore binding. Each get() asks its provider for a Context and
 * passes it to AppModule.provideFileStore, which builds the store with UserFlagsStore.from.
 */
package com.calsato.vew.di.module;

import android.content.Context;

import com.calsato.vew.data.UserFlagsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideFileStoreFactory implements Factory<UserFlagsStore> {
  private final AppModule module;

  /**
   * Read at every get() rather than in the constructor, so the Context is resolved only when a
   * store is requested.
   */
  private final Provider<Context> contextProvider;

  public ProvideFileStoreFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ProvideFileStoreFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new ProvideFileStoreFactory(module, contextProvider);
  }

  public static UserFlagsStore provideFileStore(AppModule instance, Context context) {
    // Null results throw NullPointerException; sharing one store relies on the @Singleton on the
    // module method.
    return Preconditions.checkNotNull(instance.provideFileStore(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserFlagsStore get() {
    return provideFileStore(module, contextProvider.get());
  }
}
