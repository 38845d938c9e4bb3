/*
 * Supplies the manage-devices screen with two LiveData streams drawn from the repositories: the
 * users list and every device profile. It holds no state of its own beyond the two repositories.
 */
package com.calsato.vew.parent.ui.managedevices;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.calsato.vew.repository.DeviceMetadataRepository;
import com.calsato.vew.repository.UserRepository;
import com.calsato.vew.persistence.room.entities.ScanResult;
import com.calsato.vew.persistence.room.entities.UserProfile;

public class ManageDevicesViewModel extends ViewModel {

    private UserRepository userRepository;
    private DeviceMetadataRepository deviceRepository;

    ManageDevicesViewModel(
            UserRepository userRepository, DeviceMetadataRepository deviceRepository
    ) {
        this.userRepository = userRepository;
        this.deviceRepository = deviceRepository;
    }

    LiveData<ScanResult[]> observeUsers() {
        // The true flag is passed to observeUsersList unchanged.
        return userRepository.observeUsersList(true);
    }

    LiveData<UserProfile[]> observeDevices() {
        return deviceRepository.observeAll();
    }
}
