package com.calsato.vew.parent.ui.reassign;

import com.calsato.vew.usecases.ReassignDeviceUseCase;

import d.a.d_2;

import f.a.a_2;

import java.util.concurrent.Executor;

/**
 * Each get builds a new ReassignViewModel. Both providers are queried at that moment, not when the
 * factory is constructed.
 */
public final class ReassignViewModel_Factory implements d_2<ReassignViewModel> {
  private final a_2<ReassignDeviceUseCase> useCaseProvider;

  private final a_2<Executor> executorProvider;

  public ReassignViewModel_Factory(a_2<ReassignDeviceUseCase> useCaseProvider,
      a_2<Executor> executorProvider) {
    this.useCaseProvider = useCaseProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public ReassignViewModel get() {
    return new ReassignViewModel(useCaseProvider.get(), executorProvider.get());
  }

  public static ReassignViewModel_Factory create(a_2<ReassignDeviceUseCase> useCaseProvider,
      a_2<Executor> executorProvider) {
    return new ReassignViewModel_Factory(useCaseProvider, executorProvider);
  }
}
