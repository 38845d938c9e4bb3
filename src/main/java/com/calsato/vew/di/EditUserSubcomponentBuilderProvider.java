/*
 * Creates a new EditUserSubcomponent builder per get() call, using the held DaggerAppComponent as
 * the builder's enclosing instance.
 */
package com.calsato.vew.di;

import com.calsato.vew.di.module.EditUserSubcomponent;

class EditUserSubcomponentBuilderProvider implements javax.inject.Provider<EditUserSubcomponent.Builder> {
  final DaggerAppComponent module;

  EditUserSubcomponentBuilderProvider(final DaggerAppComponent module) {
    this.module = module;
  }

  @Override
  public EditUserSubcomponent.Builder get() {
    return module.new EditUserSubcomponentBuilder();
  }
}
