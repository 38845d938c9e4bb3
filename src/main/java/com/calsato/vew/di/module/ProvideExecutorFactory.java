/*
 * Dagger factory for the Executor binding; get() delegates to AppModule.provideExecutor.
 */
package com.calsato.vew.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class ProvideExecutorFactory implements Factory<Executor> {
  private final AppModule module;

  public ProvideExecutorFactory(AppModule module) {
    this.module = module;
  }

  public static ProvideExecutorFactory create(AppModule module) {
    return new ProvideExecutorFactory(module);
  }

  public static Executor provideExecutor(AppModule instance) {
    // Each call makes a new cached thread pool; one pool per component comes from the module's
    // @Singleton, not from this factory.
    return Preconditions.checkNotNull(instance.provideExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Executor get() {
    return provideExecutor(module);
  }
}
