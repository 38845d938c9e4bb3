package com.calsato.vew.child.ui.removedevice;

import android.content.Context;
import android.content.Intent;

import com.calsato.vew.child.service.VewForegroundService;
import com.calsato.vew.persistence.room.entities.UserProfile;
import com.calsato.vew.shared.LogoutManager;
import com.calsato.vew.shared.ui.removedevice.BaseRemoveDeviceFragment;

/**
 * Removes this child's device from the parent's account, here on the device itself. Once the
 * server has removed it, the foreground service stops and the app logs out.
 */
public class ChildRemoveDeviceFragment extends BaseRemoveDeviceFragment {

    LogoutManager sessionNavigator;

    @Override
    protected void onDeviceRemoved(UserProfile noLongerUsedRoom) {
        Context context = requireContext().getApplicationContext();
        context.stopService(new Intent(context, VewForegroundService.class));
        sessionNavigator.logout(context);
    }
}
