package com.calsato.vew.parent.ui.emailchange;

import com.calsato.vew.repository.UserRepository;
import com.calsato.vew.usecases.ChangeEmail;

import d.a.d_2;

import f.a.a_2;

import java.util.concurrent.Executor;

/**
 * Each get() asks all three providers again and builds a new view model. Nothing is cached here.
 */
public final class EmailChangeViewModel_Factory implements d_2<EmailChangeViewModel> {
  private final a_2<UserRepository> emailRepositoryProvider;

  private final a_2<ChangeEmail> changeEmailUseCaseProvider;

  private final a_2<Executor> executorProvider;

  public EmailChangeViewModel_Factory(a_2<UserRepository> emailRepositoryProvider,
      a_2<ChangeEmail> changeEmailUseCaseProvider, a_2<Executor> executorProvider) {
    this.emailRepositoryProvider = emailRepositoryProvider;
    this.changeEmailUseCaseProvider = changeEmailUseCaseProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public EmailChangeViewModel get() {
    return new EmailChangeViewModel(emailRepositoryProvider.get(), changeEmailUseCaseProvider.get(), executorProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static EmailChangeViewModel_Factory create(a_2<UserRepository> emailRepositoryProvider,
      a_2<ChangeEmail> changeEmailUseCaseProvider, a_2<Executor> executorProvider) {
    return new EmailChangeViewModel_Factory(emailRepositoryProvider, changeEmailUseCaseProvider, executorProvider);
  }
}
