package com.calsato.vew.parent.ui.passwordreset;

import com.calsato.vew.usecases.SubmitEmail;

import d.a.d_2;

import f.a.a_2;

import java.util.concurrent.Executor;

/**
 * Each get() takes the use case and executor from their providers and builds a new
 * PasswordResetViewModel.
 */
public final class PasswordResetViewModel_Factory implements d_2<PasswordResetViewModel> {
  private final a_2<SubmitEmail> useCaseProvider;

  private final a_2<Executor> executorProvider;

  public PasswordResetViewModel_Factory(
      a_2<SubmitEmail> useCaseProvider, a_2<Executor> executorProvider) {
    this.useCaseProvider = useCaseProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public PasswordResetViewModel get() {
    return new PasswordResetViewModel(useCaseProvider.get(), executorProvider.get());
  }

  public static PasswordResetViewModel_Factory create(
      a_2<SubmitEmail> useCaseProvider, a_2<Executor> executorProvider) {
    return new PasswordResetViewModel_Factory(useCaseProvider, executorProvider);
  }
}
