package com.calsato.vew.parent.ui.account;

import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.repository.DeviceMetadataRepository;
import com.calsato.vew.di.factory.ViewModelFactory;
import com.calsato.vew.shared.LogoutManager;

import dagger.MembersInjector;

/**
 * Static setters that write dependencies straight into SettingsFragment's fields. None checks its
 * argument, so nulls are stored as given. Calling one again overwrites the earlier value.
 */
public final class SettingsFragment_MembersInjector
    implements MembersInjector<SettingsFragment> {

  public static void injectPreferences(SettingsFragment instance, PreferencesStore preferences) {
    instance.preferences = preferences;
  }

  public static void injectMetadataRepository(SettingsFragment instance, DeviceMetadataRepository metadataRepository) {
    instance.metadataRepository = metadataRepository;
  }

  public static void injectLogoutManager(SettingsFragment instance, LogoutManager logoutManager) {
    instance.logoutManager = logoutManager;
  }

  public static void injectViewModelFactory(SettingsFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
