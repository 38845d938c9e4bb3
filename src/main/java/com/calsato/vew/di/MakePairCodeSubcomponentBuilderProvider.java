/*
 * Provides a new MakePairCodeSubcomponent builder per get() call; each builder is an inner object
 * of the DaggerAppComponent stored here.
 */
package com.calsato.vew.di;

import com.calsato.vew.di.module.MakePairCodeSubcomponent;

class MakePairCodeSubcomponentBuilderProvider implements javax.inject.Provider<MakePairCodeSubcomponent.Builder> {
  final DaggerAppComponent module;

  MakePairCodeSubcomponentBuilderProvider(final DaggerAppComponent module) {
    this.module = module;
  }

  @Override
  public MakePairCodeSubcomponent.Builder get() {
    return module.new MakePairCodeSubcomponentBuilder();
  }
}
