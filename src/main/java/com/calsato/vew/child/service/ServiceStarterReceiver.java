package com.calsato.vew.child.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.calsato.vew.data.PreferencesStore;
import com.ralbefen.network.model.types.UserType;

import dagger.android.AndroidInjection;

/**
 * Restarts VewForegroundService after the device boots or the app is updated, on a device paired
 * as a child's.
 */
public class ServiceStarterReceiver extends BroadcastReceiver {

    PreferencesStore accountStore;

    @Override
    public void onReceive(Context context, Intent intent) {
        AndroidInjection.inject(this, context);
        if (accountStore.getUserType() != UserType.CHILD) {
            return;
        }
        Intent service = new Intent(context, VewForegroundService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(service);
        } else {
            context.startService(service);
        }
    }
}
