/*
 * Chainable builder: puts collect event properties, then send() dispatches them.
 */
package com.calsato.vew.analytics;

public interface EventBuilder {

    EventBuilder putLong(String key, long value);

    EventBuilder putString(String key, String value);

    EventBuilder putBoolean(String key, boolean value);

    void send();

}
