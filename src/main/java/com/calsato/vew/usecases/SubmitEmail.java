/*
 * Asks the server to start a password reset for an email and reports the result as a code: 0 on
 * success, 10 for INVALID_EMAIL, otherwise the value from toErrorCode.
 */
package com.calsato.vew.usecases;

import com.ralbefen.network.remote.ErrorCode;
import com.ralbefen.network.remote.RemoteApi;

public class SubmitEmail extends BaseUseCase {
    private RemoteApi remote;

    /**
     * The constructor is package-private, so instances are created from within this package.
     */
    SubmitEmail(RemoteApi remote) {
        this.remote = remote;
    }

    public Integer submit(String email) {
        try {
            remote.requestPasswordReset(email);
            return 0;
        } catch (Exception ex) {
            return toErrorCode(ex);
        }
    }

    @Override
    protected Integer mapCustomError(ErrorCode errorCode) {
        switch (errorCode) {
            case INVALID_EMAIL:
                return 10;
            default:
                return null;
        }
    }
}
