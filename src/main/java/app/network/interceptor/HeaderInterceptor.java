/*
 * Adds identifying headers to each outgoing request: a User-Agent of the form appName/appVersion,
 * the device type, a session id and the device id read from ClientConstants. It then logs the user
 * agent and device type and passes the request on.
 */
package app.network.interceptor;

import app.device.Logger;
import app.network.ClientConstants;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.UUID;

public class HeaderInterceptor implements Interceptor {
    private final ClientConstants session;
    private final String userAgent;
    private final String deviceType;

    /**
     * Static, so one random id is made when the class loads, and every instance and request in the
     * process sends that same value.
     */
    private static final String sessionId = UUID.randomUUID().toString();

    public HeaderInterceptor(String appName, String appVersion, String deviceType, ClientConstants session) {
        this.session = session;
        this.userAgent = String.format("%s/%s", appName, appVersion);
        this.deviceType = deviceType;
    }

    /**
     * Read from getDeviceId on every request. OkHttp rejects null header values, so null is sent
     * as an empty string.
     */
    private String getDeviceId() {
        String deviceId = session.getDeviceId();
        return deviceId != null ? deviceId : "";
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String deviceId = getDeviceId();
        // header replaces any existing User-Agent, while addHeader appends, so a request that
        // already has one of the other names ends up with two values.
        Request request = chain.request().newBuilder()
                .header("User-Agent", userAgent)
                .addHeader("deviceType", deviceType)
                .addHeader("X-SESSIONID", sessionId)
                .addHeader("X-DEVICEID", deviceId)
                .build();

        Logger.info(userAgent + ":" + deviceType);
        return chain.proceed(request);
    }
}
