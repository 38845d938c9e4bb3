package com.calsato.vew.parent.ui.removedevice;

import com.calsato.vew.R;
import com.calsato.vew.parent.ui.shared.removalinfo.RemovalInfoFragment;
import com.calsato.vew.persistence.room.entities.UserProfile;
import com.calsato.vew.shared.ui.removedevice.BaseRemoveDeviceFragment;

public class RemoveDeviceViaParentFragment extends BaseRemoveDeviceFragment {
    /**
     * After removal, opens the removal info screen and passes it the removed profile's note (its
     * operating system), or none when the device was not loaded.
     */
    @Override
    protected void onDeviceRemoved(UserProfile deviceRemoved) {
        navigateTo(R.id.action_remove_device_to_removal_info, RemovalInfoFragment.newInstance(deviceRemoved == null ? null : deviceRemoved.getNote()), null);
    }
}
