/*
 * Loads the data the remove-device screen shows and carries out the removal, both on the injected
 * executor. loadDeviceAndRoom looks up a UserProfile through roomRepository and a ScanResult
 * through deviceRepository, then posts both as one Pair. removeDevice hands the ID to
 * RemoveDeviceUseCase and exposes its integer result. Each call returns a new LiveData.
 */
package com.calsato.vew.shared.ui.removedevice;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.annimon.stream.function.Predicate;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import com.calsato.vew.repository.DeviceMetadataRepository;
import com.calsato.vew.repository.UserRepository;
import com.calsato.vew.persistence.room.entities.ScanResult;
import com.calsato.vew.persistence.room.entities.UserProfile;
import com.calsato.vew.usecases.RemoveDeviceUseCase;
import com.calsato.vew.util.AsyncLiveData;

import java.util.concurrent.Executor;

public class RemoveDeviceViewModel extends ViewModel {
  private final UserRepository deviceRepository;
  private final DeviceMetadataRepository roomRepository;
  private final Executor executor;
  private RemoveDeviceUseCase deviceRemover;

  RemoveDeviceViewModel(
      DeviceMetadataRepository roomRepository, UserRepository deviceRepository,
      RemoveDeviceUseCase deviceRemover, Executor executor) {
    this.roomRepository = roomRepository;
    this.deviceRepository = deviceRepository;
    this.deviceRemover = deviceRemover;
    this.executor = executor;
  }

  /**
   * Returns the first ScanResult from getUsers(false) whose getWarnings list holds a string equal
   * to deviceId. If none does, for example when getUsers returns an empty list, it returns an
   * empty Optional.
   */
  private Optional<ScanResult> findDeviceById(String deviceId) {
    return Stream.of(deviceRepository.getUsers(false))
        .filter((Predicate<ScanResult>) scanResult -> Stream.of(scanResult.getWarnings())
            .filter((Predicate<String>) deviceId::equals)
            .findFirst().isPresent())
        .findFirst();
  }

  LiveData<Pair<UserProfile, ScanResult>> loadDeviceAndRoom(String deviceId) {
    MutableLiveData<Pair<UserProfile, ScanResult>> result = new MutableLiveData<>();
    executor.execute(() -> {
      Optional<ScanResult> scanOptional = findDeviceById(deviceId);
      UserProfile user = roomRepository.findByName(deviceId);
      // Stays null unless scanOptional.isPresent() is true, which the fragment treats as "not loaded".
      ScanResult scanResult = null;
      if (scanOptional.isPresent()) {
        scanResult = scanOptional.get();
      }
      // postValue lets this background task hand the Pair to main-thread observers. The Pair is
      // posted even when either half is null, and the fragment then ignores it.
      result.postValue(new Pair<>(user, scanResult));
    });
    return result;
  }

  LiveData<Integer> removeDevice(String deviceId) {
    // The fragment reads the integer as follows: 0 means removed, 2 means no network, 3 means a
    // server error, and any other value is an unknown error.
    return AsyncLiveData.runAsync(executor, () -> deviceRemover.removeDevice(deviceId));
  }
}
