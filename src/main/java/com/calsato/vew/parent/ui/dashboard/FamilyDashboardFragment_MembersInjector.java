package com.calsato.vew.parent.ui.dashboard;

import com.calsato.vew.usecases.SyncDeviceUseCase;

/**
 * Sets FamilyDashboardFragment's own injected members.
 */
public final class FamilyDashboardFragment_MembersInjector {
  public static void injectSyncUseCase(FamilyDashboardFragment instance, SyncDeviceUseCase syncUseCase) {
    instance.syncUseCase = syncUseCase;
  }
}
