package com.calsato.vew.parent.ui.addchild;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.calsato.vew.usecases.UploadAvatarUseCase;
import com.calsato.vew.util.AsyncLiveData;

import java.util.concurrent.Executor;

/**
 * Hands child creation to AsyncLiveData.runAsync with the injected executor. The lambda defers
 * useCase.uploadAvatar with all four inputs until runAsync invokes it. The returned LiveData
 * carries its Integer result, which AddChildFragment reads as 0 for success.
 */
public class AddChildViewModel extends ViewModel {
  private final UploadAvatarUseCase useCase;
  private final Executor executor;

  AddChildViewModel(UploadAvatarUseCase useCase, Executor executor) {
    this.useCase = useCase;
    this.executor = executor;
  }

  LiveData<Integer> createChild(String name, int birthMonth, int birthYear, Bitmap avatar) {
    return AsyncLiveData.runAsync(executor, () ->
        useCase.uploadAvatar(name, birthMonth, birthYear, avatar));
  }

}
