/*
 * Accumulates boolean user properties in one Identify object and hands it to the sink on commit();
 * AmplitudeAnalytics passes its sendIdentify as that sink.
 */
package com.calsato.vew.analytics.amplitude;

import com.amplitude.api.Identify;
import com.calsato.vew.analytics.PropertyBuilder;

public class AmplitudeIdentify implements PropertyBuilder {

    private final Identify identify;
    private final IdentifySink sink;

    interface IdentifySink {
        void sendIdentify(Identify identify);
    }

    AmplitudeIdentify(IdentifySink sink) {
        this.sink = sink;
        identify = new Identify();
    }

    @Override
    public PropertyBuilder putBoolean(String key, boolean value) {
        addBoolean(key, value);
        return this;
    }

    /**
     * Typed variant of putBoolean that returns this class, so chaining keeps access to the
     * Amplitude-specific methods.
     */
    public AmplitudeIdentify addBoolean(String key, boolean value) {
        identify.set(key, value);
        return this;
    }

    @Override
    public void commit() {
        sink.sendIdentify(identify);
    }
}
