/*
 * Supplies RemovalInfoSubcomponent builders, constructing a fresh one on every get() call through
 * the DaggerAppComponent given to the constructor.
 */
package com.calsato.vew.di;

import com.calsato.vew.di.module.RemovalInfoSubcomponent;

class RemovalInfoSubcomponentBuilderProvider implements javax.inject.Provider<RemovalInfoSubcomponent.Builder> {
  final DaggerAppComponent module;

  RemovalInfoSubcomponentBuilderProvider(final DaggerAppComponent module) {
    this.module = module;
  }

  @Override
  public RemovalInfoSubcomponent.Builder get() {
    return module.new RemovalInfoSubcomponentBuilder();
  }
}
