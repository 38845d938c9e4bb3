/*
 * Dagger factory for the AnalyticsTracker binding: get() forwards to
 * AppModule.provideAnalyticsTracker and rejects a null result.
 */
package com.calsato.vew.di.module;

import com.calsato.vew.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
  private final AppModule module;

  public ProvideAnalyticsTrackerFactory(AppModule module) {
    this.module = module;
  }

  public static ProvideAnalyticsTrackerFactory create(AppModule module) {
    return new ProvideAnalyticsTrackerFactory(module);
  }

  public static AnalyticsTracker provideAnalyticsTracker(AppModule instance) {
    // Nothing is cached here, so each call reruns the Amplitude setup; one instance per component
    // comes from the @Singleton on the module method.
    return Preconditions.checkNotNull(instance.provideAnalyticsTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AnalyticsTracker get() {
    return provideAnalyticsTracker(module);
  }
}
