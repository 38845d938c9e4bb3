/*
 * Runs Retrofit calls synchronously and turns each failure into a RemoteDataException that carries
 * an ErrorCode. execute and executeChecked return the response body, while executeVoid checks only
 * the status. On an HTTP error, parseError builds an ErrorResponse from the error body and
 * handleErrorResponse may drive the SessionTimer before the exception is thrown. Revoked
 * authentication starts the timer; failed authentication starts it with a delay or stops it,
 * depending on server clock skew. Subclasses supply the calls, and the timer is either injected or
 * a no-op.
 */
package com.ralbefen.network.remote;

import app.device.Logger;
import app.device.NetworkMonitor;
import app.network.SessionTimer;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

class ApiClient {

    private Gson gson;
    private NetworkMonitor networkMonitor;
    /**
     * Receives start, startWithDelay and stop from the authentication error handling; it is the
     * no-op timer when the two-argument constructor is used.
     */
    private SessionTimer timeSync;

    /**
     * Uses the no-op timer, so authentication errors cause no timer activity; RemoteAuth takes
     * this path.
     */
    public ApiClient(Gson gson, NetworkMonitor networkMonitor) {
        this.gson = gson;
        this.networkMonitor = networkMonitor;
        this.timeSync = new NoOpTimeSyncListener();
    }

    ApiClient(Gson gson, NetworkMonitor networkMonitor, SessionTimer timeSync) {
        this.gson = gson;
        this.networkMonitor = networkMonitor;
        this.timeSync = timeSync;
    }

    <T> T execute(Call<T> call) throws RemoteDataException {
        // A null validator accepts any non-null body.
        return executeChecked(call, null);
    }

    // 'executes' rpc on the backend by processing authentication concerns AND
    // getting the object the backend returned.
    // it'll throw an exception is the call was unsuccessful
    <T> T executeChecked(Call<T> call, RemoteApi.ResultValidator<T> validator) throws RemoteDataException {
        final Response<T> response;
        final T obj;
        try {
            // Retrofit's execute() blocks the calling thread until the response arrives; an
            // IOException means no HTTP response was received.
            response = call.execute();
            obj = response.body();
        } catch (IOException e) {
            throw toNetworkException(e);
        }
        // handleErrorResponse runs before the throw so the timer reacts even though the caller
        // sees only the exception.
        if (!response.isSuccessful()) {
            final ErrorResponse error = parseError(response);
            handleErrorResponse(error, response);
            throw toApiException(error);
        }

        // A null body, or one the validator rejects, becomes UNEXPECTED_ERROR. For example, an
        // array of length 2 fails a check that expects exactly one item.
        boolean validated = validator == null || validator.validate(obj);
        if (obj == null || !validated) {
            Logger.error("returned object was invalid");
            throw new RemoteDataException(new ErrorResponse("invalid return object", ErrorCode.UNEXPECTED_ERROR));
        }
        return obj;
    }

    /**
     * For calls whose body is not needed: only the status is checked, so a successful response
     * returns without reading or validating the body.
     */
    void executeVoid(Call call) throws RemoteDataException {
        Response response;
        try {
            response = call.execute();
        } catch (IOException e) {
            throw toNetworkException(e);
        }

        if (!response.isSuccessful()) {
            final ErrorResponse error = parseError(response);
            handleErrorResponse(error, response);
            throw toApiException(error);
        }
    }

    /**
     * Always returns an ErrorResponse with a non-null code, which handleErrorResponse needs
     * because a switch on a null enum throws NullPointerException. The raw error body is parsed as
     * JSON; a missing, empty or unreadable body is replaced by placeholder text first. If parsing
     * fails, returns null, or leaves no code, the text becomes the message and the code is
     * UNKNOWN_ERROR. A code is absent when the key is missing or its value matches no ErrorCode
     * name.
     */
    private ErrorResponse parseError(Response response) {
        final ResponseBody body = response.errorBody();
        String rawBody;
        if (body != null) {
            try {
                rawBody = body.string();
            } catch (IOException e) {
                Logger.errorWithCause("failed to get response error body", e);
                rawBody = null;
            }
        } else {
            rawBody = null;
        }

        final String json;
        // The placeholder does not parse as an ErrorResponse object, so it lands in the
        // UNKNOWN_ERROR branch below with itself as the message.
        if (rawBody == null || rawBody.isEmpty()) {
            json = "Unknown error response";
        } else {
            json = rawBody;
        }
        ErrorResponse retVal;
        try {
            retVal = gson.fromJson(json, ErrorResponse.class);
        } catch (JsonParseException e) {
            retVal = null;
        }

        if (retVal == null || retVal.getCode() == null) {
            return new ErrorResponse(json, ErrorCode.UNKNOWN_ERROR);
        }

        return retVal;
    }

    private RemoteDataException toApiException(ErrorResponse error) {
        Logger.error("api call was unsuccessful");
        return new RemoteDataException(error);
    }

    /**
     * Connectivity is checked first, so with no connection every IOException maps to
     * NO_NETWORK_CONNECTION. When connected, an UnknownHostException also maps to
     * NO_NETWORK_CONNECTION, a SocketTimeoutException to SLOW_NETWORK_CONNECTION, and anything
     * else to UNEXPECTED_ERROR.
     */
    private RemoteDataException toNetworkException(IOException e) {
        if(!networkMonitor.isConnected()){
            return new RemoteDataException(e, ErrorCode.NO_NETWORK_CONNECTION);
        } else if (e instanceof UnknownHostException){
            return new RemoteDataException(e, ErrorCode.NO_NETWORK_CONNECTION);
        } else if (e instanceof SocketTimeoutException){
            return new RemoteDataException(e, ErrorCode.SLOW_NETWORK_CONNECTION);
        } else {
            return new RemoteDataException(e, ErrorCode.UNEXPECTED_ERROR);
        }
    }

    private void handleErrorResponse(ErrorResponse error, Response response) {
        // Only these two codes have side effects; every other code passes through with no action.
        switch (error.getCode()) {
            case AUTHENTICATION_REVOKED:
                onAuthRevoked();
                break;
            case AUTHENTICATION_FAILED:
                syncServerTime(response);
                break;
        }
    }

    private void onAuthRevoked() {
        timeSync.start();
    }

    /**
     * Compares the server's clock with the local one. A gap of more than one hour starts the timer
     * with the server time; otherwise, or when the server time is missing or unparsable, the timer
     * is stopped. Example: server 10,000,000 ms against local 5,000,000 ms gives a difference of
     * 5,000,000, which is above the 3,600,000 threshold, so startWithDelay(10000000) runs.
     */
    private void syncServerTime(Response response) {
        Long serverTime = parseServerTime(response);
        if (serverTime == null) {
            timeSync.stop();
            return;
        }

        // Both values are treated as epoch milliseconds, and Math.abs makes a server clock that is
        // ahead count the same as one that is behind.
        long diff = Math.abs(serverTime - System.currentTimeMillis());
        long threshold = TimeUnit.HOURS.toMillis(1);
        boolean bigOffState = diff > threshold;

        if (bigOffState) {
            Logger.debug("Time is invalid and should be " + new org.joda.time.DateTime(serverTime));
            timeSync.startWithDelay(serverTime);
        } else {
            timeSync.stop();
        }
    }

    /**
     * Reads the X-SERVERTS header as a decimal long. Returns null when the header is absent or is
     * not a valid number, and logs the second case.
     */
    private Long parseServerTime(Response response) {
        String ts = response.headers().get("X-SERVERTS");
        if (ts == null) {
            return null;
        }

        Long tsInt = null;
        try {
            tsInt = Long.valueOf(ts);
        } catch (NumberFormatException e) {
            Logger.error("Server timestamp incorrectly formatted: " + ts);
        }

        return tsInt;
    }

    /**
     * Timer used when none is injected; each method does nothing.
     */
    private static class NoOpTimeSyncListener implements SessionTimer {

        @Override
        public void start() {

        }

        @Override
        public void startWithDelay(long offset) {

        }

        @Override
        public void stop() {

        }
    }
}
