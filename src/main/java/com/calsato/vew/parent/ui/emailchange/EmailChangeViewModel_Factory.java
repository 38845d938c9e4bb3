/*
 * Builds EmailChangeViewModel from three providers: the user repository, the ChangeEmail use case
 * and the executor. get() reads every provider again on each call, so scoping depends on those
 * providers.
 */
package com.calsato.vew.parent.ui.emailchange;

import com.calsato.vew.repository.UserRepository;
import com.calsato.vew.usecases.ChangeEmail;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class EmailChangeViewModel_Factory implements Factory<EmailChangeViewModel> {
  private final Provider<UserRepository> emailRepositoryProvider;

  private final Provider<ChangeEmail> changeEmailUseCaseProvider;

  private final Provider<Executor> executorProvider;

  public EmailChangeViewModel_Factory(Provider<UserRepository> emailRepositoryProvider,
      Provider<ChangeEmail> changeEmailUseCaseProvider, Provider<Executor> executorProvider) {
    this.emailRepositoryProvider = emailRepositoryProvider;
    this.changeEmailUseCaseProvider = changeEmailUseCaseProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public EmailChangeViewModel get() {
    // Arguments are passed in the constructor's order: repository, use case, executor.
    return new EmailChangeViewModel(emailRepositoryProvider.get(), changeEmailUseCaseProvider.get(), executorProvider.get());
  }

  /**
   * Same as the constructor; it adds no caching.
   */
  public static EmailChangeViewModel_Factory create(Provider<UserRepository> emailRepositoryProvider,
      Provider<ChangeEmail> changeEmailUseCaseProvider, Provider<Executor> executorProvider) {
    return new EmailChangeViewModel_Factory(emailRepositoryProvider, changeEmailUseCaseProvider, executorProvider);
  }
}
