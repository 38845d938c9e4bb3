package com.calsato.vew.parent.ui.account;

import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.di.factory.ViewModelFactory;
import com.calsato.vew.persistence.room.VewDatabase;

import dagger.MembersInjector;

/**
 * Static setters that write the dependencies straight into AccountFragment's fields. No null check
 * is made, so a null is stored as given.
 */
public final class AccountFragment_MembersInjector
    implements MembersInjector<AccountFragment> {

  public static void injectPreferences(AccountFragment instance, PreferencesStore preferences) {
    instance.preferences = preferences;
  }

  public static void injectDatabase(AccountFragment instance, VewDatabase database) {
    instance.database = database;
  }

  public static void injectViewModelFactory3(AccountFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory3 = viewModelFactory;
  }
}
