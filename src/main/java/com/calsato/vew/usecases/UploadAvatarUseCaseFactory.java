package com.calsato.vew.usecases;

import com.calsato.vew.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get builds a new UploadAvatarUseCase from the user repository the provider yields.
 */
public final class UploadAvatarUseCaseFactory implements Factory<UploadAvatarUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public UploadAvatarUseCaseFactory(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UploadAvatarUseCase get() {
    return new UploadAvatarUseCase(userRepositoryProvider.get());
  }

  public static UploadAvatarUseCaseFactory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new UploadAvatarUseCaseFactory(userRepositoryProvider);
  }
}
