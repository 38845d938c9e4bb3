package com.calsato.vew.di;

import com.calsato.vew.di.module.ChildDashboardSubcomponent;

class ChildDashboardSubcomponentBuilderProvider implements f.a.a_2<ChildDashboardSubcomponent.Builder> {
  final DaggerAppComponent module;

  ChildDashboardSubcomponentBuilderProvider(final DaggerAppComponent module) {
    this.module = module;
  }

  @Override
  public ChildDashboardSubcomponent.Builder get() {
    // Each call creates a new builder through the stored component, so no builder state carries
    // over between callers.
    return module.new ChildDashboardSubcomponentBuilder();
  }
}
