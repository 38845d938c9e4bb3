/*
 * Returns a fresh MediaProjectionSubcomponent builder from every get() call, constructed as an
 * inner instance of the DaggerAppComponent kept in the field.
 */
package com.calsato.vew.di;

import com.calsato.vew.di.module.MediaProjectionSubcomponent;

class MediaProjectionSubcomponentBuilderProvider implements javax.inject.Provider<MediaProjectionSubcomponent.Builder> {
  final DaggerAppComponent module;

  MediaProjectionSubcomponentBuilderProvider(final DaggerAppComponent module) {
    this.module = module;
  }

  @Override
  public MediaProjectionSubcomponent.Builder get() {
    return module.new MediaProjectionSubcomponentBuilder();
  }
}
