/*
 * Gson model of a server error body shaped as {"errors": {"status": ..., "message": ..., "code":
 * ...}}; the getters read through the nested ErrorBody.
 */
package com.ralbefen.network.remote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorResponse {

    /**
     * Pre-filled so that a body with no "errors" key still gives an empty ErrorBody with a null
     * code rather than a null field, since Gson builds the object through the no-argument
     * constructor.
     */
    @Expose
    @SerializedName("errors")
    private ErrorBody errors = new ErrorBody();

    ErrorResponse() {
    }

    public ErrorCode getCode() {
        return errors.code;
    }

    public String getMessage() {
        return errors.message;
    }

    /**
     * Used for errors built on the client; this() makes sure errors exists before its fields are
     * set.
     */
    ErrorResponse(String message, ErrorCode errorCode) {
        this();
        errors.message = message;
        errors.code = errorCode;
    }

    static final class ErrorBody {

        @Expose
        @SerializedName("status")
        private String status;

        @Expose
        @SerializedName("message")
        private String message;

        @Expose
        @SerializedName("code")
        private ErrorCode code;

    }

}
