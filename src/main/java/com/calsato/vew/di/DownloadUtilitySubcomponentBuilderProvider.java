/*
 * Supplies a fresh DownloadUtilitySubcomponent builder for each get() call, built as an inner
 * instance that keeps a link to the stored DaggerAppComponent.
 */
package com.calsato.vew.di;

import com.calsato.vew.di.module.DownloadUtilitySubcomponent;

class DownloadUtilitySubcomponentBuilderProvider implements javax.inject.Provider<DownloadUtilitySubcomponent.Builder> {
  final DaggerAppComponent module;

  DownloadUtilitySubcomponentBuilderProvider(final DaggerAppComponent module) {
    this.module = module;
  }

  @Override
  public DownloadUtilitySubcomponent.Builder get() {
    return module.new DownloadUtilitySubcomponentBuilder();
  }
}
