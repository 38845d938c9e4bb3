/*
 * Supplies ChildFragmentSubcomponent builders: get() never reuses one, but makes a new inner
 * builder of the stored DaggerAppComponent on every call.
 */
package com.calsato.vew.di;

import com.calsato.vew.di.module.ChildFragmentSubcomponent;

class ChildFragmentSubcomponentBuilderProvider implements javax.inject.Provider<ChildFragmentSubcomponent.Builder> {
  final DaggerAppComponent module;

  ChildFragmentSubcomponentBuilderProvider(final DaggerAppComponent module) {
    this.module = module;
  }

  @Override
  public ChildFragmentSubcomponent.Builder get() {
    return module.new ChildFragmentSubcomponentBuilder();
  }
}
