/*
 * Builds ChildProfileViewModel instances for Dagger from three providers, reading each provider
 * again on every get call.
 */
package com.calsato.vew.parent.ui.childprofile;

import com.calsato.vew.repository.UserRepository;
import com.calsato.vew.usecases.UserLookupUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class ChildProfileViewModelFactory implements Factory<ChildProfileViewModel> {
  private final Provider<UserRepository> repository;

  private final Provider<UserLookupUseCase> useCase;

  private final Provider<Executor> executor;

  public ChildProfileViewModelFactory(Provider<UserRepository> repository,
      Provider<UserLookupUseCase> useCase, Provider<Executor> executor) {
    this.repository = repository;
    this.useCase = useCase;
    this.executor = executor;
  }

  @Override
  public ChildProfileViewModel get() {
    // Returns a new view model on each call; whether repository, use case and executor are shared
    // depends on the providers.
    return new ChildProfileViewModel(repository.get(), useCase.get(), executor.get());
  }

  /**
   * Static counterpart of the constructor, taking the same three providers.
   */
  public static ChildProfileViewModelFactory create(Provider<UserRepository> repository,
      Provider<UserLookupUseCase> useCase, Provider<Executor> executor) {
    return new ChildProfileViewModelFactory(repository, useCase, executor);
  }
}
