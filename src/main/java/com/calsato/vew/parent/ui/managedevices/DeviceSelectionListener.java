/*
 * Callback through which device rows report a tapped UserProfile to their host.
 */
package com.calsato.vew.parent.ui.managedevices;

import com.calsato.vew.persistence.room.entities.UserProfile;

public interface DeviceSelectionListener {
    void onDeviceSelected(UserProfile device);
}
