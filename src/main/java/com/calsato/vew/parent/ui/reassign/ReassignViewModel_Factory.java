/*
 * Builds ReassignViewModel instances for Dagger from two providers, the reassign use case and the
 * executor, which are read only when get is called.
 */
package com.calsato.vew.parent.ui.reassign;

import com.calsato.vew.usecases.ReassignDeviceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class ReassignViewModel_Factory implements Factory<ReassignViewModel> {
  private final Provider<ReassignDeviceUseCase> useCaseProvider;

  private final Provider<Executor> executorProvider;

  public ReassignViewModel_Factory(Provider<ReassignDeviceUseCase> useCaseProvider,
      Provider<Executor> executorProvider) {
    this.useCaseProvider = useCaseProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public ReassignViewModel get() {
    // Each get asks both providers again, so each view model receives whatever instances the
    // providers return at that moment.
    return new ReassignViewModel(useCaseProvider.get(), executorProvider.get());
  }

  public static ReassignViewModel_Factory create(Provider<ReassignDeviceUseCase> useCaseProvider,
      Provider<Executor> executorProvider) {
    return new ReassignViewModel_Factory(useCaseProvider, executorProvider);
  }
}
