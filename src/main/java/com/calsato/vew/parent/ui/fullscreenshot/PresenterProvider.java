/*
 * A Dagger Factory for CustomWordsViewModel. Each get resolves the executor and the three word use
 * cases from their providers and builds a new view model, so no instance is shared between calls.
 * The static create builds the same factory as the constructor.
 */
package com.calsato.vew.parent.ui.fullscreenshot;

import com.calsato.vew.usecases.AddWhitelistedWordUseCase;
import com.calsato.vew.usecases.BlacklistedWordUseCase;
import com.calsato.vew.usecases.RemoveCustomWordsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class PresenterProvider implements Factory<CustomWordsViewModel> {
  private final Provider<Executor> executorProvider;

  private final Provider<BlacklistedWordUseCase> blacklistedWordUseCaseProvider;

  private final Provider<AddWhitelistedWordUseCase> addWhitelistedWordUseCaseProvider;

  private final Provider<RemoveCustomWordsUseCase> removeCustomWordsUseCaseProvider;

  public PresenterProvider(Provider<Executor> executorProvider,
      Provider<BlacklistedWordUseCase> blacklistedWordUseCaseProvider,
      Provider<AddWhitelistedWordUseCase> addWhitelistedWordUseCaseProvider,
      Provider<RemoveCustomWordsUseCase> removeCustomWordsUseCaseProvider) {
    this.executorProvider = executorProvider;
    this.blacklistedWordUseCaseProvider = blacklistedWordUseCaseProvider;
    this.addWhitelistedWordUseCaseProvider = addWhitelistedWordUseCaseProvider;
    this.removeCustomWordsUseCaseProvider = removeCustomWordsUseCaseProvider;
  }

  public static PresenterProvider create(Provider<Executor> executorProvider,
      Provider<BlacklistedWordUseCase> blacklistedWordUseCaseProvider,
      Provider<AddWhitelistedWordUseCase> addWhitelistedWordUseCaseProvider,
      Provider<RemoveCustomWordsUseCase> removeCustomWordsUseCaseProvider) {
    return new PresenterProvider(executorProvider, blacklistedWordUseCaseProvider, addWhitelistedWordUseCaseProvider, removeCustomWordsUseCaseProvider);
  }

  @Override
  public CustomWordsViewModel get() {
    // Arguments must stay in the view model's constructor order: executor first, then the
    // blacklist, whitelist-add and remove use cases.
    return new CustomWordsViewModel(executorProvider.get(), blacklistedWordUseCaseProvider.get(), addWhitelistedWordUseCaseProvider.get(), removeCustomWordsUseCaseProvider.get());
  }
}
