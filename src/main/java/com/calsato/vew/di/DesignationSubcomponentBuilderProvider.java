/*
 * Creates DesignationSubcomponent builders for injection: every get() call returns a new builder
 * whose enclosing instance is the stored DaggerAppComponent.
 */
package com.calsato.vew.di;

import com.calsato.vew.di.module.DesignationSubcomponent;

class DesignationSubcomponentBuilderProvider implements javax.inject.Provider<DesignationSubcomponent.Builder> {
  final DaggerAppComponent module;

  DesignationSubcomponentBuilderProvider(final DaggerAppComponent module) {
    this.module = module;
  }

  @Override
  public DesignationSubcomponent.Builder get() {
    return module.new DesignationSubcomponentBuilder();
  }
}
