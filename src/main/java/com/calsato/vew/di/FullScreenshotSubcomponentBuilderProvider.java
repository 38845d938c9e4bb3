/*
 * Supplies FullScreenshotSubcomponent builders on demand, constructing a fresh inner builder of
 * the held DaggerAppComponent on every get() call rather than reusing one.
 */
package com.calsato.vew.di;

import com.calsato.vew.di.module.FullScreenshotSubcomponent;

class FullScreenshotSubcomponentBuilderProvider implements javax.inject.Provider<FullScreenshotSubcomponent.Builder> {
  final DaggerAppComponent module;

  FullScreenshotSubcomponentBuilderProvider(final DaggerAppComponent module) {
    this.module = module;
  }

  @Override
  public FullScreenshotSubcomponent.Builder get() {
    return module.new FullScreenshotSubcomponentBuilder();
  }
}
