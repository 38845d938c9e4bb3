/*
 * Runs the SubmitEmail use case for one address on the injected executor and exposes its integer
 * result code as LiveData. It keeps no state beyond its two dependencies, so each call starts an
 * independent request.
 */
package com.calsato.vew.parent.ui.passwordreset;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.calsato.vew.usecases.SubmitEmail;
import com.calsato.vew.util.AsyncLiveData;

import java.util.concurrent.Executor;

public class PasswordResetViewModel extends ViewModel {
  private final SubmitEmail resetPasswordUseCase;
  private final Executor executor;

  PasswordResetViewModel(SubmitEmail requestPasswordResetUseCase, Executor executor) {
    this.resetPasswordUseCase = requestPasswordResetUseCase;
    this.executor = executor;
  }

  LiveData<Integer> resetPassword(String email) {
    // Run the use case asynchronously on a background thread
    return AsyncLiveData.runAsync(executor, () -> resetPasswordUseCase.submit(email));
  }
}
