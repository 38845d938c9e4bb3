/*
 * Returns a fresh VewForegroundSubcomponent builder whenever get() is called; the builder is
 * constructed through the DaggerAppComponent held by this provider.
 */
package com.calsato.vew.di;

import com.calsato.vew.di.module.VewForegroundSubcomponent;

class VewForegroundSubcomponentBuilderProvider implements javax.inject.Provider<VewForegroundSubcomponent.Builder> {
  final DaggerAppComponent module;

  VewForegroundSubcomponentBuilderProvider(final DaggerAppComponent module) {
    this.module = module;
  }

  @Override
  public VewForegroundSubcomponent.Builder get() {
    return module.new VewForegroundSubcomponentBuilder();
  }
}
