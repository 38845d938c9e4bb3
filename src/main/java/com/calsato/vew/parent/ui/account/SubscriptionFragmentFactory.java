/*
 * Builds AccountViewModel objects for Dagger from a PurchaseRepository provider. The static create
 * and the constructor are equivalent, and each get() call asks the provider for a repository again
 * and constructs a new view model.
 */
package com.calsato.vew.parent.ui.account;

import com.calsato.vew.repository.PurchaseRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates instances of {@link AccountViewModel} from a {@link PurchaseRepository} provider.
 */
public final class SubscriptionFragmentFactory implements Factory<AccountViewModel> {
  private final Provider<PurchaseRepository> repositoryProvider;

  public SubscriptionFragmentFactory(Provider<PurchaseRepository> repository) {
    this.repositoryProvider = repository;
  }

  public static SubscriptionFragmentFactory create(Provider<PurchaseRepository> repository) {
    return new SubscriptionFragmentFactory(repository);
  }

  @Override
  public AccountViewModel get() {
    return new AccountViewModel(repositoryProvider.get());
  }
}
