package com.calsato.vew.child.service;

import com.calsato.vew.data.PreferencesStore;

/**
 * Assigns ServiceStarterReceiver's package-private field for the app component.
 */
public final class ServiceStarterReceiver_MembersInjector {
  public static void injectAccountStore(ServiceStarterReceiver instance, PreferencesStore accountStore) {
    instance.accountStore = accountStore;
  }
}
