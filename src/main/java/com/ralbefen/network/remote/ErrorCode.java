/*
 * Error codes carried by RemoteDataException. Gson reads the constants that have @SerializedName
 * from the server's "code" field, so a code of "440" becomes AUTHENTICATION_REVOKED. The first
 * three have no server name and are set on the client for transport failures and unusable results.
 */
package com.ralbefen.network.remote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public enum ErrorCode {
    /**
     * Set for a missing or rejected response body and for any IOException not classified
     * otherwise. It is also the fallback when a RemoteDataException is built from an ErrorResponse
     * with no code.
     */
    UNEXPECTED_ERROR,
    SLOW_NETWORK_CONNECTION,
    NO_NETWORK_CONNECTION,
    /**
     * A server code that matches none of these names reads as null, which ApiClient.parseError
     * replaces with UNKNOWN_ERROR.
     */
    @Expose @SerializedName("100") DUPLICATE_EMAIL,
    @Expose @SerializedName("101") DUPLICATE_NAME,
    @Expose @SerializedName("200") MALFORMED_PASSWORD,
    @Expose @SerializedName("201") MALFORMED_EMAIL,
    @Expose @SerializedName("202") MALFORMED_ID,
    @Expose @SerializedName("300") INVALID_PASSWORD,
    @Expose @SerializedName("301") INVALID_EMAIL,
    @Expose @SerializedName("302") INVALID_TIMEZONE,
    @Expose @SerializedName("303") INVALID_GENDER,
    @Expose @SerializedName("304") INVALID_BIRTHDAY,
    @Expose @SerializedName("305") INVALID_DEVICE_TYPE,
    @Expose @SerializedName("306") INVALID_OBJECT_TYPE,
    @Expose @SerializedName("307") INVALID_PARAMETERS,
    @Expose @SerializedName("308") INVALID_USER_TYPE,
    @Expose @SerializedName("313") INVALID_NAME,
    @Expose @SerializedName("401") AUTHENTICATION_FAILED,
    @Expose @SerializedName("402") USER_NOT_ACTIVE,
    @Expose @SerializedName("403") METHOD_NOT_ALLOWED,
    @Expose @SerializedName("405") NOT_ALLOWED,
    @Expose @SerializedName("406") DEVICE_NOT_FOUND,
    @Expose @SerializedName("407") USER_NOT_FOUND,
    @Expose @SerializedName("410") PERMISSION_DENIED,
    @Expose @SerializedName("413") RATE_LIMIT_EXCEEDED,
    @Expose @SerializedName("440") AUTHENTICATION_REVOKED,
    /**
     * ApiClient.parseError also uses this whenever the error body cannot be parsed or carries no
     * recognised code.
     */
    @Expose @SerializedName("500") UNKNOWN_ERROR,
    @Expose @SerializedName("601") PERMISSION_DENIED_ADD_DEVICE,
    @Expose @SerializedName("603") PERMISSION_DENIED_VEW_NOW
}
