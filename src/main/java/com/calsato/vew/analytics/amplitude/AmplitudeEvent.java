/*
 * Collects event properties in a JSONObject and passes the name and that object to the sink on
 * send(). A JSONException from any put is caught and reported through CrashLogger, so a rejected
 * key or value drops only that property and the chain goes on.
 */
package com.calsato.vew.analytics.amplitude;

import com.calsato.vew.analytics.CrashLogger;
import com.calsato.vew.analytics.EventBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class AmplitudeEvent implements EventBuilder {

    private final String eventName;
    private final JSONObject properties;
    private final EventSink sink;

    /**
     * Receives the finished event; AmplitudeAnalytics supplies its logEvent here.
     */
    interface EventSink {
        void sendEvent(String eventName, JSONObject properties);
    }

    AmplitudeEvent(String eventName, EventSink sink) {
        this.eventName = eventName;
        this.sink = sink;

        this.properties = new JSONObject();
    }

    @Override
    public EventBuilder putLong(String key, long value) {
        addLong(key, value);
        return this;
    }

    @Override
    public EventBuilder putString(String key, String value) {
        addString(key, value);
        return this;
    }

    public AmplitudeEvent addString(String param, String value) {
        runSafely(() -> properties.put(param, value));
        return this;
    }

    public AmplitudeEvent addLong(String param, long value) {
        runSafely(() -> properties.put(param, value));
        return this;
    }

    @Override
    public EventBuilder putBoolean(String key, boolean value) {
        runSafely(() -> properties.put(key, value));
        return this;
    }

    @Override
    public void send() {
        // The builder keeps its JSONObject, so a put after send() changes the same object that was
        // given to the sink.
        sink.sendEvent(eventName, properties);
    }

    /**
     * Logs and swallows only JSONException; any other exception propagates to the caller.
     */
    private void runSafely(JsonAction action) {
        try {
            action.perform();
        } catch (JSONException e) {
            CrashLogger.logException(e);
        }
    }

}
