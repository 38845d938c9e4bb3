/*
 * Builds EditUserViewModel from three providers, one each for the update use case, the delete use
 * case and the executor. get() asks every provider again on each call.
 */
package com.calsato.vew.parent.ui.edituser;

import com.calsato.vew.usecases.DeleteChildUseCase;
import com.calsato.vew.usecases.UpdateProfile;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class EditUserViewModel_Factory implements Factory<EditUserViewModel> {
  private final Provider<UpdateProfile> useCaseProvider;

  private final Provider<DeleteChildUseCase> deleteUseCaseProvider;

  private final Provider<Executor> executorProvider;

  public EditUserViewModel_Factory(Provider<UpdateProfile> useCaseProvider, Provider<DeleteChildUseCase> deleteUseCaseProvider, Provider<Executor> executorProvider) {
    this.useCaseProvider = useCaseProvider;
    this.deleteUseCaseProvider = deleteUseCaseProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public EditUserViewModel get() {
    // The providers are read in the same order the constructor takes its arguments.
    return new EditUserViewModel(useCaseProvider.get(), deleteUseCaseProvider.get(), executorProvider.get());
  }

  public static EditUserViewModel_Factory create(Provider<UpdateProfile> useCaseProvider, Provider<DeleteChildUseCase> deleteUseCaseProvider, Provider<Executor> executorProvider) {
    return new EditUserViewModel_Factory(useCaseProvider, deleteUseCaseProvider, executorProvider);
  }
}
