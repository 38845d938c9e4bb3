package com.calsato.vew.child.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralbefen.services.screenshot.PermissionChecker;
import com.ralbefen.services.screenshot.ScreenshotService;

/**
 * Whether the child's onboarding is complete: true once screen capture is allowed. While observed
 * it follows ScreenshotService's permission results.
 */
public class ScreenshotStatus extends LiveData<Boolean> {

    private final Context context;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setValue(ScreenshotService.getPermissionResult(intent) == 1);
        }
    };

    public ScreenshotStatus(Context context) {
        this.context = context;
    }

    @Override
    protected void onActive() {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, ScreenshotService.getResultActionFilter());
        setValue(Boolean.TRUE.equals(new PermissionChecker(context).isProjectMediaAllowed()));
    }

    @Override
    protected void onInactive() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }
}
