package com.ralbefen.services.screenshot;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.service.ScreenshotApi;

/**
 * The bound service behind ScreenshotApi. It holds no screen capture of its own, so a capture
 * answers null. Bound while screen capture is not yet allowed, it asks the user through
 * ScreenshotPermissionActivity and announces the answer by a local broadcast.
 */
public class ScreenshotService extends Service {

    private static final String ACTION_PERMISSION_RESULT = "com.ralbefen.services.screenshot.PERMISSION_RESULT";
    private static final String EXTRA_RESULT = "result";

    private final ScreenshotApi.ScreenshotStub binder = new ScreenshotApi.ScreenshotStub() {
        @Override
        public Bitmap captureScreenshot() {
            return null;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        if (!Boolean.TRUE.equals(new PermissionChecker(this).isProjectMediaAllowed())) {
            startActivity(new Intent(this, ScreenshotPermissionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        return binder;
    }

    /**
     * Matches the permission result broadcast.
     */
    public static IntentFilter getResultActionFilter() {
        return new IntentFilter(ACTION_PERMISSION_RESULT);
    }

    /**
     * 1 allowed, 2 refused, -1 the user could not be asked.
     */
    public static int getPermissionResult(Intent intent) {
        return intent.getIntExtra(EXTRA_RESULT, -1);
    }

    static void sendPermissionResult(Context context, int result) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(
                new Intent(ACTION_PERMISSION_RESULT).putExtra(EXTRA_RESULT, result));
    }
}
