/*
 * Provides ChildDashboardSubcomponent builders on demand; every get() call yields a separate
 * builder instance enclosed by the DaggerAppComponent given to the constructor.
 */
package com.calsato.vew.di;

import com.calsato.vew.di.module.ChildDashboardSubcomponent;

class ChildDashboardSubcomponentBuilderProvider implements javax.inject.Provider<ChildDashboardSubcomponent.Builder> {
  final DaggerAppComponent module;

  ChildDashboardSubcomponentBuilderProvider(final DaggerAppComponent module) {
    this.module = module;
  }

  @Override
  public ChildDashboardSubcomponent.Builder get() {
    return module.new ChildDashboardSubcomponentBuilder();
  }
}
