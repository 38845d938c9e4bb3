package app.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.Display;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import java.util.Locale;
import java.util.UUID;

/**
 * Reads device details from the platform and keeps a per-installation id in shared preferences.
 */
public class DeviceInfo {

    private final Context context;
    private final SharedPreferences prefs;

    private DeviceInfo(final Context context, final SharedPreferences prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    public static DeviceInfo create(final Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                "com.ralbefen.some", 0);
        return new DeviceInfo(context, prefs);
    }

    private String generateUdid() {
        // ANDROID_ID can be null or empty, and then a random UUID is used instead.
        String provision = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (provision == null || provision.isEmpty()) {
            provision = UUID.randomUUID().toString();
        }
        Logger.debug("generated udid: " + provision);
        return provision;
    }

    /**
     * Determine the installation ID of this application.
     *
     * @return the UDID of this installation.
     */
    public String getInstallationId() {
        String udid = prefs.getString("com.ralbefen.some.id", null);
        if (udid == null) {
            // The second read under the lock keeps two threads from storing different ids.
            synchronized (this.prefs) {

                // A check to see if another thread has already provided a UDID
                udid = prefs.getString("com.ralbefen.some.id", null);
                if (udid == null || udid.isEmpty()) {
                    udid = generateUdid();
                    // apply writes to disk asynchronously, but the next getString sees the new
                    // value at once.
                    prefs.edit().putString("com.ralbefen.some.id", udid).apply();
                }
            }
        }
        return udid;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getBrand() {
        return Build.BRAND;
    }

    public String getOsName() {
        return "Android";
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public Boolean isScreenOn() {
        // Null means neither the display service nor the power service was available.
        Boolean mScreenOn = null; // Assume nothing
        DisplayManager dm = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        if (dm != null) {
            for (Display display : dm.getDisplays()) {
                // Any display not fully off, doze states included, counts as on.
                if (display.getState() != Display.STATE_OFF) {
                    mScreenOn = true;
                }
            }
            if (mScreenOn == null) mScreenOn = false;
        } else {
            // When the display service is missing, interactive state stands in for the screen
            // state.
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (pm != null) {
                mScreenOn = pm.isInteractive();
            }
        }
        return mScreenOn;
    }

    public String getLocale() {
        Resources resources = context.getResources();
        String locale = null;
        if (resources != null) {
            Configuration configuration = resources.getConfiguration();
            if (configuration != null) {
                LocaleListCompat locals = ConfigurationCompat.getLocales(configuration);
                // Takes the first locale in the user's list, e.g. "en_GB", and falls back to
                // Locale.US ("en_US") when there is none.
                locale = locals.size() > 0 ? locals.get(0).toString() : null;
            }
        }
        if (locale == null) locale = Locale.US.toString();
        return locale;
    }

    public String getBuildIncrement() {
        return Build.VERSION.INCREMENTAL;
    }
}
