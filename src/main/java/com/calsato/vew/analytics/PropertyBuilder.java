/*
 * Chainable builder for user properties; commit() sends what the puts have set.
 */
package com.calsato.vew.analytics;

public interface PropertyBuilder {

    public PropertyBuilder putBoolean(String key, boolean value);

    public void commit();

}
