/*
 * Returns a new ReassignSubcomponent builder per get() call, built as an inner instance of the
 * held DaggerAppComponent.
 */
package com.calsato.vew.di;

import com.calsato.vew.di.module.ReassignSubcomponent;

class ReassignSubcomponentBuilderProvider implements javax.inject.Provider<ReassignSubcomponent.Builder> {
  final DaggerAppComponent module;

  ReassignSubcomponentBuilderProvider(final DaggerAppComponent module) {
    this.module = module;
  }

  @Override
  public ReassignSubcomponent.Builder get() {
    return module.new ReassignSubcomponentBuilder();
  }
}
