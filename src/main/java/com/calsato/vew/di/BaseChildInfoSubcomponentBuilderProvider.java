/*
 * Creates a new BaseChildInfoSubcomponent builder on each get() call; because the builder is an
 * inner class, it is created through the held DaggerAppComponent.
 */
package com.calsato.vew.di;

import com.calsato.vew.di.module.BaseChildInfoSubcomponent;

class BaseChildInfoSubcomponentBuilderProvider implements javax.inject.Provider<BaseChildInfoSubcomponent.Builder> {
  final DaggerAppComponent module;

  BaseChildInfoSubcomponentBuilderProvider(final DaggerAppComponent module) {
    this.module = module;
  }

  @Override
  public BaseChildInfoSubcomponent.Builder get() {
    return module.new BaseChildInfoSubcomponentBuilder();
  }
}
