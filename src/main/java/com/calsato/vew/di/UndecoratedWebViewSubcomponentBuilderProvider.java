/*
 * Gives out UndecoratedWebViewSubcomponent builders, creating a separate one on each get() call as
 * an inner instance of the DaggerAppComponent stored in the field.
 */
package com.calsato.vew.di;

import com.calsato.vew.di.module.UndecoratedWebViewSubcomponent;

class UndecoratedWebViewSubcomponentBuilderProvider implements javax.inject.Provider<UndecoratedWebViewSubcomponent.Builder> {
  final DaggerAppComponent module;

  UndecoratedWebViewSubcomponentBuilderProvider(final DaggerAppComponent module) {
    this.module = module;
  }

  @Override
  public UndecoratedWebViewSubcomponent.Builder get() {
    return module.new UndecoratedWebViewSubcomponentBuilder();
  }
}
