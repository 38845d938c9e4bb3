/*
 * Builds PasswordChangeViewModel from four Providers, one per constructor dependency. get asks
 * every provider for a value at the moment of the call, so the factory itself holds only providers
 * and each view model gets whatever they supply then. create is a static shortcut for the
 * constructor with the same arguments.
 */
package com.calsato.vew.parent.ui.passwordchange;

import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.repository.UserRepository;
import com.calsato.vew.usecases.ChangePassword;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class PasswordChangeViewModel_Factory implements Factory<PasswordChangeViewModel> {
  /**
   * Supplies the PreferencesStore from which the view model reads the user id.
   */
  private final Provider<PreferencesStore> userRepositoryProvider;

  private final Provider<UserRepository> profileRepositoryProvider;

  private final Provider<ChangePassword> changePasswordUseCaseProvider;

  private final Provider<Executor> executorProvider;

  public PasswordChangeViewModel_Factory(
      Provider<PreferencesStore> userRepositoryProvider,
      Provider<UserRepository> profileRepositoryProvider,
      Provider<ChangePassword> changePasswordUseCaseProvider,
      Provider<Executor> executorProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.changePasswordUseCaseProvider = changePasswordUseCaseProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public PasswordChangeViewModel get() {
    // Argument order must match the constructor: PreferencesStore, UserRepository, ChangePassword,
    // Executor. All four types differ, so a swapped order would not compile.
    return new PasswordChangeViewModel(
        userRepositoryProvider.get(),
        profileRepositoryProvider.get(),
        changePasswordUseCaseProvider.get(),
        executorProvider.get());
  }

  public static PasswordChangeViewModel_Factory create(
      Provider<PreferencesStore> userRepositoryProvider,
      Provider<UserRepository> profileRepositoryProvider,
      Provider<ChangePassword> changePasswordUseCaseProvider,
      Provider<Executor> executorProvider) {
    return new PasswordChangeViewModel_Factory(
        userRepositoryProvider,
        profileRepositoryProvider,
        changePasswordUseCaseProvider,
        executorProvider);
  }
}
