/*
 * Dagger factory for the ScheduledExecutorService binding; get() delegates to
 * AppModule.provideScheduledExecutor.
 */
package com.calsato.vew.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ScheduledExecutorService;

public final class ProvideScheduledExecutorFactory implements Factory<ScheduledExecutorService> {
  private final AppModule module;

  public ProvideScheduledExecutorFactory(AppModule module) {
    this.module = module;
  }

  public static ProvideScheduledExecutorFactory create(AppModule module) {
    return new ProvideScheduledExecutorFactory(module);
  }

  public static ScheduledExecutorService provideScheduledExecutor(AppModule instance) {
    // Every call starts a new single-thread scheduler; only the module's @Singleton keeps the
    // component to one scheduler thread.
    return Preconditions.checkNotNull(instance.provideScheduledExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ScheduledExecutorService get() {
    return provideScheduledExecutor(module);
  }
}
