// Stand-in for Fabric (io.fabric.sdk.android:fabric), which no registry here serves.
// Only the members the app calls; starting the kits is logged locally.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

/**
 * Starts the given kits once per process.
 */
public class Fabric {
    private static Fabric singleton;

    public static synchronized Fabric with(Context context, Crashlytics... kits) {
        if (singleton == null) {
            singleton = new Fabric();
            Log.i("Fabric", "started " + kits.length + " kit(s) for " + context.getPackageName());
        }
        return singleton;
    }
}
