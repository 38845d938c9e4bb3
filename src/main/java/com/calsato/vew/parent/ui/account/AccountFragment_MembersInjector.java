/*
 * Injects an AccountFragment's preferences, database and view model factory fields from three
 * providers. injectMembers takes one instance from each provider per call and hands it to a static
 * setter. The static setters can also be called directly to assign a single field without going
 * through the providers.
 */
package com.calsato.vew.parent.ui.account;

import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.di.factory.ViewModelFactory;
import com.calsato.vew.persistence.room.VewDatabase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountFragment_MembersInjector
    implements MembersInjector<AccountFragment> {
  private final Provider<PreferencesStore> preferencesProvider;
  private final Provider<VewDatabase> databaseProvider;
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AccountFragment_MembersInjector(Provider<PreferencesStore> preferencesProvider, Provider<VewDatabase> databaseProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.databaseProvider = databaseProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Calls get() on every provider each time it runs, so the providers' scoping decides whether
   * fragments share objects or get fresh ones. Fields are assigned in order: preferences,
   * database, then view model factory.
   */
  @Override
  public void injectMembers(AccountFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectPreferences(AccountFragment instance, PreferencesStore preferences) {
    instance.preferences = preferences;
  }

  public static void injectDatabase(AccountFragment instance, VewDatabase database) {
    instance.database = database;
  }

  public static void injectViewModelFactory(AccountFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
