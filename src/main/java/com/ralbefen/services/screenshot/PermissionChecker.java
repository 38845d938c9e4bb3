package com.ralbefen.services.screenshot;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

/**
 * Whether the user allowed screen capture (media projection) when ScreenshotService last asked.
 */
public class PermissionChecker {

    private static final String KEY_PROJECT_MEDIA = "project_media_allowed";

    private final SharedPreferences prefs;

    public PermissionChecker(Context context) {
        this.prefs = context.getSharedPreferences("screenshot_service", Context.MODE_PRIVATE);
    }

    /**
     * Null until the user has been asked.
     */
    @Nullable
    public Boolean isProjectMediaAllowed() {
        return prefs.contains(KEY_PROJECT_MEDIA) ? prefs.getBoolean(KEY_PROJECT_MEDIA, false) : null;
    }

    void setProjectMediaAllowed(boolean allowed) {
        prefs.edit().putBoolean(KEY_PROJECT_MEDIA, allowed).commit();
    }
}
