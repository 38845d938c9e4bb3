package com.calsato.vew.parent.ui.edituser;

import com.calsato.vew.usecases.DeleteChildUseCase;
import com.calsato.vew.usecases.UpdateProfile;

import d.a.d_2;

import f.a.a_2;

import java.util.concurrent.Executor;

/**
 * Every get() asks each provider again and builds a new EditUserViewModel. Nothing is cached here.
 */
public final class EditUserViewModel_Factory implements d_2<EditUserViewModel> {
  private final a_2<UpdateProfile> useCaseProvider;

  private final a_2<DeleteChildUseCase> deleteUseCaseProvider;

  private final a_2<Executor> executorProvider;

  public EditUserViewModel_Factory(a_2<UpdateProfile> useCaseProvider, a_2<DeleteChildUseCase> deleteUseCaseProvider, a_2<Executor> executorProvider) {
    this.useCaseProvider = useCaseProvider;
    this.deleteUseCaseProvider = deleteUseCaseProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public EditUserViewModel get() {
    return new EditUserViewModel(useCaseProvider.get(), deleteUseCaseProvider.get(), executorProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static EditUserViewModel_Factory create(a_2<UpdateProfile> useCaseProvider, a_2<DeleteChildUseCase> deleteUseCaseProvider, a_2<Executor> executorProvider) {
    return new EditUserViewModel_Factory(useCaseProvider, deleteUseCaseProvider, executorProvider);
  }
}
