/*
 * Creates PasswordResetViewModel from two Providers, fetching the SubmitEmail use case and the
 * Executor on each get, so the factory holds no instances of its own. create is a static
 * equivalent of the constructor.
 */
package com.calsato.vew.parent.ui.passwordreset;

import com.calsato.vew.usecases.SubmitEmail;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class PasswordResetViewModel_Factory implements Factory<PasswordResetViewModel> {
  private final Provider<SubmitEmail> useCaseProvider;

  private final Provider<Executor> executorProvider;

  public PasswordResetViewModel_Factory(
      Provider<SubmitEmail> useCaseProvider, Provider<Executor> executorProvider) {
    this.useCaseProvider = useCaseProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public PasswordResetViewModel get() {
    return new PasswordResetViewModel(useCaseProvider.get(), executorProvider.get());
  }

  public static PasswordResetViewModel_Factory create(
      Provider<SubmitEmail> useCaseProvider, Provider<Executor> executorProvider) {
    return new PasswordResetViewModel_Factory(useCaseProvider, executorProvider);
  }
}
