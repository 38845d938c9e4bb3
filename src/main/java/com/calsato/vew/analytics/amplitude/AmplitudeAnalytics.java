/*
 * Adapts AnalyticsTracker to an Amplitude client. Each builder gets a method reference back to
 * this object as its sink, so events and identify updates built elsewhere reach this one client,
 * and only when send() or commit() runs.
 */
package com.calsato.vew.analytics.amplitude;

import com.amplitude.api.AmplitudeClient;
import com.amplitude.api.Identify;
import com.calsato.vew.analytics.AnalyticsTracker;

import org.json.JSONObject;

public class AmplitudeAnalytics implements AnalyticsTracker {

    private AmplitudeClient client;

    public AmplitudeAnalytics(AmplitudeClient client) {
        this.client = client;
    }

    @Override
    public AmplitudeEvent startEvent(String eventName) {
        return new AmplitudeEvent(eventName, this::logEvent);
    }

    @Override
    public AmplitudeIdentify identify() {
        return new AmplitudeIdentify(this::sendIdentify);
    }

    @Override
    public void setUserId(String userId) {
        client.setUserId(userId);
    }

    @Override
    public void trackEvent(String eventName) {
        client.logEvent(eventName);
    }

    /**
     * Sink for AmplitudeEvent.send(); events with properties arrive here, while trackEvent logs a
     * bare name with no properties.
     */
    private void logEvent(String eventName, JSONObject properties) {
        client.logEvent(eventName, properties);
    }

    private void sendIdentify(Identify identify) {
        client.identify(identify, true);
    }
}
