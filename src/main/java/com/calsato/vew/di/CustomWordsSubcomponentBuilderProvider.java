package com.calsato.vew.di;

import com.calsato.vew.di.module.CustomWordsSubcomponent;

class CustomWordsSubcomponentBuilderProvider implements f.a.a_2<CustomWordsSubcomponent.Builder> {
  final DaggerAppComponent module;

  CustomWordsSubcomponentBuilderProvider(final DaggerAppComponent module) {
    this.module = module;
  }

  @Override
  public CustomWordsSubcomponent.Builder get() {
    // Each call builds a new builder, so callers never share configuration.
    return module.new CustomWordsSubcomponentBuilder();
  }
}
