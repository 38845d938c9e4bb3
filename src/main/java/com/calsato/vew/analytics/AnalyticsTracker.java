package com.calsato.vew.analytics;

/**
 * Analytics backend facade; events and user properties are sent through builders.
 */
public interface AnalyticsTracker {

    /**
     * Returns a new event builder.
     */
    EventBuilder startEvent(String eventName);

    /**
     * Returns a new property builder.
     */
    PropertyBuilder identify();

    void setUserId(String userId);

    void trackEvent(String eventName);

}
