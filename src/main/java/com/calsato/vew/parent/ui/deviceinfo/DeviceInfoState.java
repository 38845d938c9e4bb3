package com.calsato.vew.parent.ui.deviceinfo;

import java.util.List;

/**
 * What the device information screen shows: whether automatic screenshots are on, their interval
 * in seconds, the intervals offered (values with their labels, in the same order), the default
 * interval and whether the account has a purchase. DeviceInfoPresenter changes it in place.
 */
public class DeviceInfoState {
    boolean enabled;
    boolean hasPurchases;
    int interval;
    int defaultInterval;
    List<Integer> intervalValues;
    List<String> intervalLabels;

    DeviceInfoState(boolean enabled, boolean hasPurchases, int interval, int defaultInterval,
                    List<Integer> intervalValues, List<String> intervalLabels) {
        this.enabled = enabled;
        this.hasPurchases = hasPurchases;
        this.interval = interval;
        this.defaultInterval = defaultInterval;
        this.intervalValues = intervalValues;
        this.intervalLabels = intervalLabels;
    }
}
