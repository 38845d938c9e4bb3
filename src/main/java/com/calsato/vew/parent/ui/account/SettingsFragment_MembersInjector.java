/*
 * Injects a SettingsFragment with a preferences store, a device metadata repository, a logout
 * manager and a view model factory, each from its own provider. injectMembers gets one instance
 * per provider and passes it to a public static setter that writes the matching fragment field.
 * Those setters can also be used alone to assign one field without the providers.
 */
package com.calsato.vew.parent.ui.account;

import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.repository.DeviceMetadataRepository;
import com.calsato.vew.di.factory.ViewModelFactory;
import com.calsato.vew.shared.LogoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector
    implements MembersInjector<SettingsFragment> {
  private final Provider<PreferencesStore> preferencesProvider;
  private final Provider<DeviceMetadataRepository> metadataRepositoryProvider;
  private final Provider<LogoutManager> logoutManagerProvider;
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SettingsFragment_MembersInjector(Provider<PreferencesStore> preferencesProvider, Provider<DeviceMetadataRepository> metadataRepositoryProvider, Provider<LogoutManager> logoutManagerProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.metadataRepositoryProvider = metadataRepositoryProvider;
    this.logoutManagerProvider = logoutManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Fetches each dependency anew on every call and assigns them in a fixed order: preferences,
   * metadata repository, logout manager, then view model factory.
   */
  @Override
  public void injectMembers(SettingsFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectMetadataRepository(instance, metadataRepositoryProvider.get());
    injectLogoutManager(instance, logoutManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the fragment's prefsStore field, whose name differs from this method's parameter.
   */
  public static void injectPreferences(SettingsFragment instance, PreferencesStore preferences) {
    instance.prefsStore = preferences;
  }

  /**
   * Stores the metadata repository in the fragment field named repository.
   */
  public static void injectMetadataRepository(SettingsFragment instance, DeviceMetadataRepository metadataRepository) {
    instance.repository = metadataRepository;
  }

  public static void injectLogoutManager(SettingsFragment instance, LogoutManager logoutManager) {
    instance.logoutManager = logoutManager;
  }

  public static void injectViewModelFactory(SettingsFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
