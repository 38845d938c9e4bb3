/*
 * Provides RemoveDeviceViaParentSubcomponent builders on demand; each get() call makes a new
 * builder as an inner instance of the DaggerAppComponent stored when this provider was built.
 */
package com.calsato.vew.di;

import com.calsato.vew.di.module.RemoveDeviceViaParentSubcomponent;

class RemoveDeviceViaParentSubcomponentBuilderProvider implements javax.inject.Provider<RemoveDeviceViaParentSubcomponent.Builder> {
  final DaggerAppComponent module;

  RemoveDeviceViaParentSubcomponentBuilderProvider(final DaggerAppComponent module) {
    this.module = module;
  }

  @Override
  public RemoveDeviceViaParentSubcomponent.Builder get() {
    return module.new RemoveDeviceViaParentSubcomponentBuilder();
  }
}
