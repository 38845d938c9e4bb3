/*
 * Produces one new CustomWordsEditSubcomponent builder per get() call; the builder is an inner
 * class instance, so it needs the stored DaggerAppComponent to exist.
 */
package com.calsato.vew.di;

import com.calsato.vew.di.module.CustomWordsEditSubcomponent;

class CustomWordsEditSubcomponentBuilderProvider implements javax.inject.Provider<CustomWordsEditSubcomponent.Builder> {
  final DaggerAppComponent module;

  CustomWordsEditSubcomponentBuilderProvider(final DaggerAppComponent module) {
    this.module = module;
  }

  @Override
  public CustomWordsEditSubcomponent.Builder get() {
    return module.new CustomWordsEditSubcomponentBuilder();
  }
}
