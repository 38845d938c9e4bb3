/*
 * Sends new credentials for the device through RemoteApi.updateCredentials and returns an int
 * status. The result is 0 once the call returns and the success event is tracked; otherwise it is
 * the code toErrorCode derives from any exception.
 */
package com.calsato.vew.usecases;

import com.calsato.vew.analytics.AnalyticsTracker;
import com.ralbefen.network.remote.ErrorCode;
import com.ralbefen.network.remote.RemoteApi;
import com.ralbefen.network.remote.RemoteDataException;

public class ReassignDeviceUseCase extends BaseUseCase {
  private final RemoteApi remoteService;
  private final AnalyticsTracker analytics;

  public ReassignDeviceUseCase(
      RemoteApi remoteService,
      AnalyticsTracker analytics
  ) {
    this.remoteService = remoteService;
    this.analytics = analytics;
  }

  private void reassignDevice(String serverUrl, String userId) throws RemoteDataException {
    this.remoteService.updateCredentials(serverUrl, userId);
  }

  /**
   * Reassigns the device through the remote service.
   * @return status code, used to indicate result of transaction
   */
  public int reassign(String serverUrl, String userId) {
    try {
      reassignDevice(serverUrl, userId);
      // The success event is tracked only after the remote call returns without throwing.
      analytics.trackEvent("Reassign Device - Success");
      return 0;
    } catch (Exception exception) {
      return toErrorCode(exception);
    }
  }

  @Override
  protected Integer mapCustomError(ErrorCode errorCode) {
    // Every error code falls to the default branch and maps to null here.
    switch (errorCode) {
      default:
        return null;
    }
  }
}
