/*
 * Sends each message or throwable both to the local app logger and to Crashlytics, so it shows in
 * device logs and in crash reports.
 */
package com.calsato.vew.analytics;

import app.device.Logger;

import com.crashlytics.android.Crashlytics;

public class CrashLogger {

    public static void log(String msg) {
        Logger.info(msg);

        Crashlytics.log(msg);
    }

    /**
     * The message and the throwable are recorded separately in Crashlytics, so both appear.
     */
    public static void logError(String error, Throwable cause) {
        Logger.wtfWithCause(error, cause);

        Crashlytics.log(error);
        Crashlytics.logException(cause);
    }

    public static void logException(Throwable cause) {
        Logger.wtfException(cause);

        Crashlytics.logException(cause);
    }

}
