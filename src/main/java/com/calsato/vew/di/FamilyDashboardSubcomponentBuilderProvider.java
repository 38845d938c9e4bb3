/*
 * Hands out FamilyDashboardSubcomponent builders, one new instance per get() call, each created as
 * an inner object of the stored DaggerAppComponent.
 */
package com.calsato.vew.di;

import com.calsato.vew.di.module.FamilyDashboardSubcomponent;

class FamilyDashboardSubcomponentBuilderProvider implements javax.inject.Provider<FamilyDashboardSubcomponent.Builder> {
  final DaggerAppComponent module;

  FamilyDashboardSubcomponentBuilderProvider(final DaggerAppComponent module) {
    this.module = module;
  }

  @Override
  public FamilyDashboardSubcomponent.Builder get() {
    return module.new FamilyDashboardSubcomponentBuilder();
  }
}
