/*
 * Checked exception that carries an ErrorCode. One constructor wraps a transport cause with the
 * code ApiClient chose; the other takes the message and code from an ErrorResponse.
 */
package com.ralbefen.network.remote;

public class RemoteDataException extends Exception {

    private ErrorCode errorCode;

    RemoteDataException(Exception cause, ErrorCode errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    RemoteDataException(ErrorResponse errorResponse) {
        super(errorResponse.getMessage());
        this.errorCode = errorResponse.getCode();
        // A missing code falls back to UNEXPECTED_ERROR, so this constructor never leaves
        // errorCode null.
        if (errorCode == null) {
            errorCode = ErrorCode.UNEXPECTED_ERROR;
        }
    }

}
