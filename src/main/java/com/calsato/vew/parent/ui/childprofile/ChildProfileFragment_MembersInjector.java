/*
 * Assigns ChildProfileFragment's three injected fields from Dagger providers: injectMembers takes
 * one value from each provider and passes it to a static setter that writes the package-private
 * field. The fragment's onCreate reads viewModelFactory, so injection has to run before it.
 */
package com.calsato.vew.parent.ui.childprofile;

import com.calsato.vew.repository.PurchaseRepository;
import com.calsato.vew.injection.factory.ComponentCreator;
import com.calsato.vew.ui.history.PeriodicRefresher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChildProfileFragment_MembersInjector implements MembersInjector<ChildProfileFragment> {
  /**
   * Each call asks every provider again, so whether values are shared depends on the providers'
   * scopes.
   */
  @Override
  public void injectMembers(ChildProfileFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectViewModelFactory(instance, viewModelFactory.get());
    injectSkuLimiter(instance, skuLimiterProvider.get());
  }

  public static void injectPresenter(ChildProfileFragment instance, PeriodicRefresher presenter) {
    instance.presenter = presenter;
  }

  public static void injectViewModelFactory(ChildProfileFragment instance,
      ComponentCreator viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSkuLimiter(ChildProfileFragment instance,
      PurchaseRepository skuLimiter) {
    instance.skuLimiter = skuLimiter;
  }

  private final Provider<PeriodicRefresher> presenterProvider;

  private final Provider<ComponentCreator> viewModelFactory;

  private final Provider<PurchaseRepository> skuLimiterProvider;

  public ChildProfileFragment_MembersInjector(
      Provider<PeriodicRefresher> presenterProvider, Provider<ComponentCreator> viewModelFactory,
      Provider<PurchaseRepository> skuLimiterProvider) {
    this.presenterProvider = presenterProvider;
    this.viewModelFactory = viewModelFactory;
    this.skuLimiterProvider = skuLimiterProvider;
  }
}
