package com.calsato.vew.parent.ui.account;

import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.di.factory.ViewModelFactory;
import com.calsato.vew.persistence.room.VewDatabase;
import com.calsato.vew.usecases.PurchaseUseCase;

import dagger.MembersInjector;

/**
 * Writes each dependency straight into its field, so SubscriptionFragment must declare
 * preferences, database, purchaseFactory and viewModelFactory non-private and in this package;
 * none is checked for null.
 */
public final class SubscriptionFragment_MembersInjector implements MembersInjector<SubscriptionFragment> {
  public static void injectPreferences(SubscriptionFragment instance, PreferencesStore preferences) {
    instance.preferences = preferences;
  }

  public static void injectDatabase(SubscriptionFragment instance, VewDatabase database) {
    instance.database = database;
  }

  public static void injectPurchaseFactory(SubscriptionFragment instance, PurchaseUseCase.PurchaseUseCaseFactory purchaseFactory) {
    instance.purchaseFactory = purchaseFactory;
  }

  public static void injectViewModelFactory(SubscriptionFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
