package com.calsato.vew.parent.ui.shared.childinfo;

import com.calsato.vew.repository.UserRepository;

import d.a.d_2;

import f.a.a_2;

/**
 * Each get builds a new view model, using the repository the provider returns at that moment.
 */
public final class ChildInfoViewModel_Factory implements d_2<ChildInfoViewModel> {
  private final a_2<UserRepository> repositoryProvider;

  public ChildInfoViewModel_Factory(a_2<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChildInfoViewModel get() {
    return new ChildInfoViewModel(repositoryProvider.get());
  }

  public static ChildInfoViewModel_Factory create(a_2<UserRepository> repositoryProvider) {
    return new ChildInfoViewModel_Factory(repositoryProvider);
  }
}
