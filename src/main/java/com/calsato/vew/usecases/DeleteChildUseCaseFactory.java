package com.calsato.vew.usecases;

import com.calsato.vew.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get builds a new DeleteChildUseCase from the user repository the provider yields.
 */
public final class DeleteChildUseCaseFactory implements Factory<DeleteChildUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public DeleteChildUseCaseFactory(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DeleteChildUseCase get() {
    return new DeleteChildUseCase(userRepositoryProvider.get());
  }

  public static DeleteChildUseCaseFactory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new DeleteChildUseCaseFactory(userRepositoryProvider);
  }
}
