/*
 * Dagger factory for LoginViewModel. It keeps a provider for the executor and one for the login
 * use case, and asks both again on every get. Each call therefore builds a new view model with
 * whatever instances those providers hand out at that moment.
 */
package com.calsato.vew.parent.ui.login;

import com.calsato.vew.usecases.ParentLogin;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<Executor> executorProvider;

  private final Provider<ParentLogin> useCaseProvider;

  public LoginViewModel_Factory(Provider<Executor> executorProvider,
      Provider<ParentLogin> useCaseProvider) {
    this.executorProvider = executorProvider;
    this.useCaseProvider = useCaseProvider;
  }

  public static LoginViewModel_Factory create(Provider<Executor> executorProvider,
      Provider<ParentLogin> useCaseProvider) {
    return new LoginViewModel_Factory(executorProvider, useCaseProvider);
  }

  @Override
  public LoginViewModel get() {
    return new LoginViewModel(executorProvider.get(), useCaseProvider.get());
  }
}
