// Stand-in for Crashlytics (com.crashlytics.android:crashlytics), which no registry here serves.
// Only the members the app calls; reports are written to the local log instead of being uploaded.
package com.crashlytics.android;

import android.util.Log;

/**
 * The crash-report kit handed to Fabric.with; its static calls log locally.
 */
public class Crashlytics {
    private static final String TAG = "Crashlytics";

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "non-fatal exception", throwable);
    }
}
