/*
 * Requests a sample for a user and returns a LookupResult holding a status code and, on success,
 * the request timestamp from the response. lookupUser first needs a stored entry for the id with a
 * non-empty warnings list, otherwise it returns code 52. It then calls submitSample with the id
 * and this device's id. Exceptions become codes, with two error codes mapped to 51 and 41.
 */
package com.calsato.vew.usecases;

import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.repository.UserRepository;
import com.calsato.vew.persistence.room.entities.ScanResult;
import com.ralbefen.network.remote.ErrorCode;
import com.ralbefen.network.remote.RemoteApi2;
import com.ralbefen.network.remote.payload.RequestTimestampResponse;

public class UserLookupUseCase extends BaseUseCase {
  private final UserRepository repository;
  private RemoteApi2 remoteClient;
  private PreferencesStore clock;

  UserLookupUseCase(UserRepository repository, RemoteApi2 remoteClient, PreferencesStore clock) {
    this.repository = repository;
    this.remoteClient = remoteClient;
    this.clock = clock;

  }

  /**
   * True only when a stored user exists and its device list is non-empty.
   */
  private boolean hasUsers(String deviceId) {
    // Receives the userId from lookupUser. A null entry or an empty list gives false.
    ScanResult user = repository.getUser(deviceId);
    return user != null && user.getWarnings().size() > 0;
  }

  public LookupResult lookupUser(String userId) {
    try {
      if (!hasUsers(userId)) {
        return new LookupResult(52);
      }

      RequestTimestampResponse response
          = remoteClient.submitSample(
          userId,
          clock.getDeviceId()
      );
      return new LookupResult(0, response.getRequestTs());
    } catch (Exception exception) {
      return new LookupResult(toErrorCode(exception));
    }
  }

  @Override
  protected Integer mapCustomError(ErrorCode errorCode) {
    switch (errorCode) {
      case RATE_LIMIT_EXCEEDED:
        return 51;
      case PERMISSION_DENIED_VEW_NOW:
        return 41;
      default:
        return null;
    }
  }

  /**
   * value stays null for every result except the success path, which sets code 0 and the response
   * timestamp.
   */
  public static class LookupResult {
    private int code;
    private Long value;
    public Long getValue() { return value; }
    public int getCode() { return code; }

    LookupResult(int code) {
      this.code = code;
    }

    LookupResult(int code, Long value) {
      this.code = code;
      this.value = value;
    }
  }
}
