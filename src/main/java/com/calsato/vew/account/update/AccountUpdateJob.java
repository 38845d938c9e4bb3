package com.calsato.vew.account.update;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calsato.vew.usecases.SyncDeviceUseCase;

/**
 * Runs when the parent's account changed on the server (the "account_update" event): brings the
 * children, devices and plans up to date, then, when a child's device paired with a code, tells
 * the screens in this process which code it was.
 */
public class AccountUpdateJob implements Runnable {
    public static final String ACTION_DEVICE_PAIR = "com.calsato.vew.account.update.DEVICE_PAIR";
    public static final String EXTRA_PAIR_CODE = "pair_code";

    private final Context context;
    private final SyncDeviceUseCase syncUseCase;
    private final String pairCode;

    /**
     * pairCode is the code the update names as used by a newly paired device, or null.
     */
    public AccountUpdateJob(Context context, SyncDeviceUseCase syncUseCase, String pairCode) {
        this.context = context;
        this.syncUseCase = syncUseCase;
        this.pairCode = pairCode;
    }

    @Override
    public void run() {
        syncUseCase.execute();
        if (pairCode != null) {
            Intent intent = new Intent(ACTION_DEVICE_PAIR);
            intent.putExtra(EXTRA_PAIR_CODE, pairCode);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }
}
