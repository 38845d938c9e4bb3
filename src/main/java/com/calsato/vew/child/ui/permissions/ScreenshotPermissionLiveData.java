package com.calsato.vew.child.ui.permissions;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralbefen.services.screenshot.PermissionChecker;
import com.ralbefen.services.screenshot.ScreenshotService;

import app.service.ScreenshotApi;
import app.service.ServiceManager;

import java.util.concurrent.Executor;

/**
 * Encapsulates logic for requesting the MediaProjection permission and
 * provides a {@link LiveData} API to observe the result of asking the user
 * for the corresponding permission.
 */
class ScreenshotPermissionLiveData extends MutableLiveData<Integer> {

    private Executor executor;
    private Context context;
    private PermissionChecker checker;

    /**
     * One receiver instance is reused, so each unregister call matches the earlier registration.
     */
    private BroadcastReceiver receiver = new ScreenshotResultReceiver(this);

    ScreenshotPermissionLiveData(Context context, Executor executor) {
        this.context = context;
        this.executor = executor;
        this.checker = new PermissionChecker(this.context);
    }

    // Listens for permission results while observed
    @Override
    protected void onActive() {
        IntentFilter filter = ScreenshotService.getResultActionFilter();
        // LocalBroadcastManager only delivers broadcasts sent within this app's process.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);

        //If permission was already granted, notify any observer
        if (Boolean.TRUE.equals(checker.isProjectMediaAllowed())) {
            // Emits 1 right away when already allowed, so an observer does not wait for a
            // broadcast.
            postValue(1);
        }
    }

    @Override
    protected void onInactive() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    void startProjection() {
        // Runs on the given executor instead of the caller's thread. The fragment passes a
        // single-thread executor, so requests run one at a time in order.
        executor.execute(() -> {
            ServiceManager.getService(context, ScreenshotApi.class);
            ServiceManager.unbindService(ScreenshotApi.class);
        });
    }
}
