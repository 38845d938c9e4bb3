/*
 * Wraps a DaggerAppComponent as a Provider of ConnectUtilitySubcomponent builders; each get() call
 * constructs a new builder enclosed by that component.
 */
package com.calsato.vew.di;

import com.calsato.vew.di.module.ConnectUtilitySubcomponent;

class ConnectUtilitySubcomponentBuilderProvider implements javax.inject.Provider<ConnectUtilitySubcomponent.Builder> {
  final DaggerAppComponent module;

  ConnectUtilitySubcomponentBuilderProvider(final DaggerAppComponent module) {
    this.module = module;
  }

  @Override
  public ConnectUtilitySubcomponent.Builder get() {
    return module.new ConnectUtilitySubcomponentBuilder();
  }
}
