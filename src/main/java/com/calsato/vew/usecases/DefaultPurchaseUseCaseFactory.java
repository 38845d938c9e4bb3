/*
 * Implements PurchaseUseCase.PurchaseUseCaseFactory so the caller supplies the Fragment when
 * creating, while the repository and analytics tracker come from providers. Each create call
 * builds a new PurchaseUseCase, which registers on that fragment's lifecycle and calls
 * requireActivity, so the fragment must already be attached.
 */
package com.calsato.vew.usecases;

import androidx.fragment.app.Fragment;

import com.calsato.vew.analytics.AnalyticsTracker;
import com.calsato.vew.repository.PurchaseRepository;

import javax.inject.Provider;

public final class DefaultPurchaseUseCaseFactory implements PurchaseUseCase.PurchaseUseCaseFactory {
  private final Provider<PurchaseRepository> purchaseRepositoryProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;

  public DefaultPurchaseUseCaseFactory(Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override public PurchaseUseCase create(Fragment fragment) {
    return new PurchaseUseCase(purchaseRepositoryProvider.get(), analyticsProvider.get(), fragment);
  }
}
