package com.ralbefen.services.screenshot;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;

/**
 * Asks the user for screen capture on ScreenshotService's behalf (only an activity gets the
 * answer), stores it and sends the service's permission result.
 */
public class ScreenshotPermissionActivity extends Activity {

    private static final int REQUEST_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        MediaProjectionManager manager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        try {
            startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            ScreenshotService.sendPermissionResult(this, -1);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean allowed = resultCode == RESULT_OK && data != null;
        new PermissionChecker(this).setProjectMediaAllowed(allowed);
        ScreenshotService.sendPermissionResult(this, allowed ? 1 : 2);
        finish();
    }
}
