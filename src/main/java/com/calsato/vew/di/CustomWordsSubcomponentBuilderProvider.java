/*
 * Gives out CustomWordsSubcomponent builders, creating a new one on every get() call as an inner
 * instance of the held DaggerAppComponent.
 */
package com.calsato.vew.di;

import com.calsato.vew.di.module.CustomWordsSubcomponent;

class CustomWordsSubcomponentBuilderProvider implements javax.inject.Provider<CustomWordsSubcomponent.Builder> {
  final DaggerAppComponent module;

  CustomWordsSubcomponentBuilderProvider(final DaggerAppComponent module) {
    this.module = module;
  }

  @Override
  public CustomWordsSubcomponent.Builder get() {
    return module.new CustomWordsSubcomponentBuilder();
  }
}
