/*
 * Hands out ServiceStarterReceiverSubcomponent builders, one new builder per get() call, each
 * created as an inner object of the DaggerAppComponent that this provider keeps.
 */
package com.calsato.vew.di;

import com.calsato.vew.di.module.ServiceStarterReceiverSubcomponent;

class ServiceStarterReceiverSubcomponentBuilderProvider implements javax.inject.Provider<ServiceStarterReceiverSubcomponent.Builder> {
  final DaggerAppComponent module;

  ServiceStarterReceiverSubcomponentBuilderProvider(final DaggerAppComponent module) {
    this.module = module;
  }

  @Override
  public ServiceStarterReceiverSubcomponent.Builder get() {
    return module.new ServiceStarterReceiverSubcomponentBuilder();
  }
}
