/*
 * Updates one schedule setting of a child through the repository and reports the outcome as an
 * int: 0 on success, otherwise the code toErrorCode derives from the exception. setBoolean and
 * setInteger each fill just one of two nullable slots and pass through applySettingsSafely to
 * applySettings, which copies only the non-null slots onto a fresh ScheduleSettings before calling
 * updateChildLimit.
 */
package com.calsato.vew.usecases;

import com.calsato.vew.repository.ChildSettingsRepository;
import com.calsato.vew.persistence.room.entities.PolicySettings;
import com.ralbefen.network.remote.RemoteDataException;

public class DeviceSettingsUseCase extends BaseUseCase {
  private ChildSettingsRepository repository;

  DeviceSettingsUseCase(ChildSettingsRepository repository) {
    this.repository = repository;
  }

  private int applySettings(
      Boolean minuteSilenceEnabled,
      Integer minutesSilenced,
      String parentUserId,
      String deviceId,
      String childUserId
  ) throws RemoteDataException {

    // A new object is built on every call. A setBoolean call sets no interval from here, and a
    // setInteger call sets no enabled flag.
    PolicySettings.ScheduleSettings child = new PolicySettings.ScheduleSettings();

    if (minuteSilenceEnabled != null) {
      child.setUserEnabled(minuteSilenceEnabled);
    }
    if (minutesSilenced != null) {
      child.setIntervalSecs(minutesSilenced);
    }

    repository.updateChildLimit(parentUserId, deviceId, childUserId, child);
    return 0;
  }

  public int setBoolean(
      boolean enabled,
      String parentUserId,
      String deviceId,
      String childUserId
  ) {
    return applySettingsSafely(enabled, null, parentUserId, deviceId, childUserId);
  }

  public int setInteger(
      int minutesSilenced,
      String parentUserId,
      String deviceId,
      String childUserId
  ) {
    return applySettingsSafely(null, minutesSilenced, parentUserId, deviceId, childUserId);
  }

  private int applySettingsSafely(
      Boolean silenceToggle,
      Integer silenceInterval,
      String parentUserId,
      String deviceId,
      String childUserId
  ) {
    try {
      return applySettings(
        silenceToggle,
        silenceInterval,
        parentUserId,
        deviceId,
        childUserId
      );
    } catch (Exception exception) {
      // Any exception, not only RemoteDataException, is turned into a code, so setBoolean and
      // setInteger never throw to their callers.
      return toErrorCode(exception);
    }
  }
}
