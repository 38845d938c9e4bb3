/*
 * Serves the password-change screen. loadProfile reads the stored user id and returns the
 * repository's LiveData for that user; changePassword runs the ChangePassword use case on the
 * injected executor and delivers its integer result code as LiveData. Neither method keeps state
 * between calls.
 */
package com.calsato.vew.parent.ui.passwordchange;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.repository.UserRepository;
import com.calsato.vew.persistence.room.entities.ScanResult;
import com.calsato.vew.usecases.ChangePassword;
import com.calsato.vew.util.AsyncLiveData;

import java.util.concurrent.Executor;

public class PasswordChangeViewModel extends ViewModel {
  private final PreferencesStore userRepository;
  private final Executor executor;

  private UserRepository profileRepository;
  private ChangePassword changePasswordUseCase;

  PasswordChangeViewModel(
      PreferencesStore userRepository,
      UserRepository profileRepository,
      ChangePassword changePasswordUseCase,
      Executor executor) {
    this.userRepository = userRepository;
    this.profileRepository = profileRepository;
    this.changePasswordUseCase = changePasswordUseCase;
    this.executor = executor;
  }

  /**
   * The fragment handles codes 0, 2, 3 and 11; any other code ends in its unknown-error branch.
   */
  LiveData<Integer> changePassword(String currentPassword, String newPassword) {
    // Run the use case asynchronously on a background thread
    return AsyncLiveData.runAsync(executor, () -> changePasswordUseCase.changePassword(currentPassword, newPassword));
  }

  LiveData<ScanResult> loadProfile() {
    // The id is read on every call, so a change in PreferencesStore is picked up by the next
    // loadProfile.
    String userId = this.userRepository.getUserId();
    return this.profileRepository.observeUserById(userId);
  }
}
