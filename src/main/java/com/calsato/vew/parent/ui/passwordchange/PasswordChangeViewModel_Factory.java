package com.calsato.vew.parent.ui.passwordchange;

import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.repository.UserRepository;
import com.calsato.vew.usecases.ChangePassword;

import d.a.d_2;

import f.a.a_2;

import java.util.concurrent.Executor;

/**
 * Builds PasswordChangeViewModel from four providers. Nothing is resolved at construction; each
 * get() asks every provider again and returns a new instance.
 */
public final class PasswordChangeViewModel_Factory implements d_2<PasswordChangeViewModel> {
  private final a_2<PreferencesStore> userRepositoryProvider;

  private final a_2<UserRepository> profileRepositoryProvider;

  private final a_2<ChangePassword> changePasswordUseCaseProvider;

  private final a_2<Executor> executorProvider;

  public PasswordChangeViewModel_Factory(
      a_2<PreferencesStore> userRepositoryProvider,
      a_2<UserRepository> profileRepositoryProvider,
      a_2<ChangePassword> changePasswordUseCaseProvider,
      a_2<Executor> executorProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.changePasswordUseCaseProvider = changePasswordUseCaseProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public PasswordChangeViewModel get() {
    // Arguments must follow the constructor's order: preferences store, user repository, use case,
    // executor.
    return new PasswordChangeViewModel(
        userRepositoryProvider.get(),
        profileRepositoryProvider.get(),
        changePasswordUseCaseProvider.get(),
        executorProvider.get());
  }

  /**
   * Static entry point, equivalent to calling the constructor with the same providers.
   */
  public static PasswordChangeViewModel_Factory create(
      a_2<PreferencesStore> userRepositoryProvider,
      a_2<UserRepository> profileRepositoryProvider,
      a_2<ChangePassword> changePasswordUseCaseProvider,
      a_2<Executor> executorProvider) {
    return new PasswordChangeViewModel_Factory(
        userRepositoryProvider,
        profileRepositoryProvider,
        changePasswordUseCaseProvider,
        executorProvider);
  }
}
