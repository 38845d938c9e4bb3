package com.calsato.vew.child.ui.permissions;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralbefen.services.screenshot.ScreenshotService;

/**
 * A subclass of {@link BroadcastReceiver} that receives the permission
 * result broadcast and forwards the result to a {@link ScreenshotPermissionLiveData}.
 */
class ScreenshotResultReceiver extends BroadcastReceiver {

    /**
     * Every received broadcast is forwarded unchecked. Only the filter used at registration limits
     * which intents arrive.
     */
    final ScreenshotPermissionLiveData liveData;

    ScreenshotResultReceiver(ScreenshotPermissionLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int result = ScreenshotService.getPermissionResult(intent);
        liveData.postValue(result);
    }
}
