/*
 * Supplies a new TutorialSubcomponent builder per get() call, built as an inner instance of the
 * held DaggerAppComponent.
 */
package com.calsato.vew.di;

import com.calsato.vew.di.module.TutorialSubcomponent;

class TutorialSubcomponentBuilderProvider implements javax.inject.Provider<TutorialSubcomponent.Builder> {
  final DaggerAppComponent module;

  TutorialSubcomponentBuilderProvider(final DaggerAppComponent module) {
    this.module = module;
  }

  @Override
  public TutorialSubcomponent.Builder get() {
    return module.new TutorialSubcomponentBuilder();
  }
}
