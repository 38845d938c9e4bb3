/*
 * Fills four fields of SubscriptionFragment from Dagger providers. injectMembers takes one value
 * from each provider, in the order preferences, database, purchase use-case factory and view-model
 * factory. Each value goes to a static setter that writes the field directly, so the fields must
 * stay non-private and this class must stay in the fragment's package. Whether get() returns a new
 * or a shared object depends on how each provider is bound.
 */
package com.calsato.vew.parent.ui.account;

import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.di.factory.ViewModelFactory;
import com.calsato.vew.persistence.room.VewDatabase;
import com.calsato.vew.usecases.PurchaseUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionFragment_MembersInjector implements MembersInjector<SubscriptionFragment> {
  private final Provider<PreferencesStore> preferencesProvider;
  private final Provider<VewDatabase> databaseProvider;
  private final Provider<PurchaseUseCase.PurchaseUseCaseFactory> purchaseFactoryProvider;
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SubscriptionFragment_MembersInjector(Provider<PreferencesStore> preferencesProvider, Provider<VewDatabase> databaseProvider, Provider<PurchaseUseCase.PurchaseUseCaseFactory> purchaseFactoryProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.databaseProvider = databaseProvider;
    this.purchaseFactoryProvider = purchaseFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(SubscriptionFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectDatabase(instance, databaseProvider.get());
    injectPurchaseFactory(instance, purchaseFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectPreferences(SubscriptionFragment instance, PreferencesStore preferences) {
    // The setter and field names differ: preferences is written to prefsStore, and below,
    // purchaseFactory goes to purchaseUseCaseFactory. Renaming a field means changing its setter
    // here too.
    instance.prefsStore = preferences;
  }

  public static void injectDatabase(SubscriptionFragment instance, VewDatabase database) {
    instance.database = database;
  }

  public static void injectPurchaseFactory(SubscriptionFragment instance, PurchaseUseCase.PurchaseUseCaseFactory purchaseFactory) {
    instance.purchaseUseCaseFactory = purchaseFactory;
  }

  public static void injectViewModelFactory(SubscriptionFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
