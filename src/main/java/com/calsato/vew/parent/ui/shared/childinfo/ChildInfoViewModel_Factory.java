/*
 * Builds ChildInfoViewModel instances for Dagger, reading the user repository from its provider at
 * each get call rather than at construction.
 */
package com.calsato.vew.parent.ui.shared.childinfo;

import com.calsato.vew.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChildInfoViewModel_Factory implements Factory<ChildInfoViewModel> {
  private final Provider<UserRepository> repositoryProvider;

  public ChildInfoViewModel_Factory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChildInfoViewModel get() {
    return new ChildInfoViewModel(repositoryProvider.get());
  }

  /**
   * Static creator equivalent to the constructor; it stores the provider without calling it.
   */
  public static ChildInfoViewModel_Factory create(Provider<UserRepository> repositoryProvider) {
    return new ChildInfoViewModel_Factory(repositoryProvider);
  }
}
