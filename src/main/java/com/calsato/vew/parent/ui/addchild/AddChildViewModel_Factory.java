/*
 * Supplies AddChildViewModel instances to Dagger from a use case provider and an executor
 * provider. The view model's constructor is package-private, so this factory has to stay in the
 * same package. Each get() asks both providers again and builds a new view model.
 */
package com.calsato.vew.parent.ui.addchild;

import com.calsato.vew.usecases.UploadAvatarUseCase;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class AddChildViewModel_Factory implements Factory<AddChildViewModel> {
  private final Provider<UploadAvatarUseCase> useCaseProvider;
  private final Provider<Executor> executorProvider;

  public AddChildViewModel_Factory(Provider<UploadAvatarUseCase> useCaseProvider,
      Provider<Executor> executorProvider) {
    this.useCaseProvider = useCaseProvider;
    this.executorProvider = executorProvider;
  }

  public static AddChildViewModel_Factory create(Provider<UploadAvatarUseCase> useCaseProvider,
      Provider<Executor> executorProvider) {
    return new AddChildViewModel_Factory(useCaseProvider, executorProvider);
  }

  @Override
  public AddChildViewModel get() {
    return new AddChildViewModel(useCaseProvider.get(), executorProvider.get());
  }
}
