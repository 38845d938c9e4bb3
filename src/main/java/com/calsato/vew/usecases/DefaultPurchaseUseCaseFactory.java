package com.calsato.vew.usecases;

import androidx.fragment.app.Fragment;

import com.calsato.vew.analytics.AnalyticsTracker;
import com.calsato.vew.repository.PurchaseRepository;

import f.a.a_2;

/**
 * Builds a fresh PurchaseUseCase for each fragment. Each one registers on that fragment's
 * lifecycle and builds its own billing client, with dependencies pulled from providers at
 * creation.
 */
public final class DefaultPurchaseUseCaseFactory implements PurchaseUseCase.PurchaseUseCaseFactory {
  private final a_2<PurchaseRepository> purchaseRepositoryProvider;
  private final a_2<AnalyticsTracker> analyticsProvider;

  public DefaultPurchaseUseCaseFactory(a_2<PurchaseRepository> purchaseRepositoryProvider,
      a_2<AnalyticsTracker> analyticsProvider) {
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override public PurchaseUseCase create(Fragment fragment) {
    return new PurchaseUseCase(purchaseRepositoryProvider.get(), analyticsProvider.get(), fragment);
  }
}
