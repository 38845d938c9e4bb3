package com.calsato.vew.usecases;

import com.ralbefen.network.remote.ErrorCode;
import com.ralbefen.network.remote.RemoteDataException;

/**
 * Turns a failure into the result code the screens read: 0 ok, 1 unknown, 2 no network, 3 server
 * error, or a use case's own code from mapCustomError.
 */
public abstract class BaseUseCase {

  /**
   * A server or transport failure gives the use case's own code if it has one, else 2 for a
   * missing or slow network and 3 for anything else. Any other exception gives 1.
   */
  protected int toErrorCode(Exception exception) {
    if (!(exception instanceof RemoteDataException)) {
      return 1;
    }
    ErrorCode errorCode = ((RemoteDataException) exception).getErrorCode();
    Integer custom = mapCustomError(errorCode);
    if (custom != null) {
      return custom;
    }
    if (errorCode == ErrorCode.NO_NETWORK_CONNECTION || errorCode == ErrorCode.SLOW_NETWORK_CONNECTION) {
      return 2;
    }
    return 3;
  }

  /**
   * The use case's own code for errorCode, or null when it has none.
   */
  protected Integer mapCustomError(ErrorCode errorCode) {
    return null;
  }
}
