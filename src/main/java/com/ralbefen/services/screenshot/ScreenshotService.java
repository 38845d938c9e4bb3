package com.ralbefen.services.screenshot;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;

import app.service.ScreenshotApi;

/**
 * The bound service behind ScreenshotApi. It holds no screen capture of its own, so a capture
 * answers null.
 */
public class ScreenshotService extends Service {

    private final ScreenshotApi.ScreenshotStub binder = new ScreenshotApi.ScreenshotStub() {
        @Override
        public Bitmap captureScreenshot() {
            return null;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
