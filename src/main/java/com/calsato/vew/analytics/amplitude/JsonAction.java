/*
 * Lets a lambda throw JSONException so AmplitudeEvent.runSafely can catch it.
 */
package com.calsato.vew.analytics.amplitude;

import org.json.JSONException;

interface JsonAction {
    void perform() throws JSONException;
}
