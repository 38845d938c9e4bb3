/*
 * Deletes a device on the server and returns 0 on success, or a toErrorCode value on any
 * exception. When the server reports DEVICE_NOT_FOUND, the device is deleted locally by name
 * instead, and the removal still counts as a success with its analytics event.
 */
package com.calsato.vew.usecases;

import app.device.Logger;

import com.calsato.vew.analytics.AnalyticsTracker;
import com.calsato.vew.repository.DeviceMetadataRepository;
import com.ralbefen.network.remote.ErrorCode;
import com.ralbefen.network.remote.RemoteDataException;

public class RemoveDeviceUseCase extends BaseUseCase {
  private final DeviceMetadataRepository deviceRepository;
  private final AnalyticsTracker analytics;

  public RemoveDeviceUseCase(
      DeviceMetadataRepository deviceRepository,
      AnalyticsTracker analytics
  ) {
    this.deviceRepository = deviceRepository;
    this.analytics = analytics;
  }

  private void removeDeviceWithFallback(String deviceUrl) throws RemoteDataException {
    try {
      deviceRepository.deleteRemote(deviceUrl);
    } catch (RemoteDataException exception) {
      if (exception.getErrorCode() == ErrorCode.DEVICE_NOT_FOUND) {
        Logger.info(
            "device not found on server (deleted from different "
                + "client and not sync'd yet?) -> removing from local database");
        deviceRepository.deleteByName(deviceUrl);
        return;
      }
      // Any other remote error is rethrown unchanged, so removeDevice maps it to a code and tracks
      // no success event.
      throw exception;
    }
  }

  public int removeDevice(String deviceUrl) {
    try {
      removeDeviceWithFallback(deviceUrl);
      analytics.trackEvent("Remove Device - Success");
      return 0;
    } catch (Exception exception) {
      return toErrorCode(exception);
    }
  }
}
