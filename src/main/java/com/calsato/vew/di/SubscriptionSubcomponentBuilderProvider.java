/*
 * Provides SubscriptionSubcomponent builders; each call to get() constructs a separate builder
 * through the DaggerAppComponent passed at construction.
 */
package com.calsato.vew.di;

import com.calsato.vew.di.module.SubscriptionSubcomponent;

class SubscriptionSubcomponentBuilderProvider implements javax.inject.Provider<SubscriptionSubcomponent.Builder> {
  final DaggerAppComponent module;

  SubscriptionSubcomponentBuilderProvider(final DaggerAppComponent module) {
    this.module = module;
  }

  @Override
  public SubscriptionSubcomponent.Builder get() {
    return module.new SubscriptionSubcomponentBuilder();
  }
}
