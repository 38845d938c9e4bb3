/*
 * Syncs local state with the server for this device, branching on the user type stored in
 * preferences. A parent refreshes users, device metadata, purchases with SKUs, and config, updates
 * its own device record if needed, then refreshes settings for each listed user. Any other type
 * fetches its device record, takes the single tag as its user id, corrects the stored id if it
 * differs, then updates that user, the child name and the keys. execute returns 0 or a toErrorCode
 * value.
 */
package com.calsato.vew.usecases;

import com.calsato.vew.analytics.CrashLogger;
import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.repository.ChildSettingsRepository;
import com.calsato.vew.repository.ConfigRepository;
import com.calsato.vew.repository.DeviceMetadataRepository;
import com.calsato.vew.repository.KeyRepository;
import com.calsato.vew.repository.PurchaseRepository;
import com.calsato.vew.repository.UserRepository;
import com.calsato.vew.persistence.room.entities.ScanResult;
import com.calsato.vew.persistence.room.entities.UserProfile;
import com.ralbefen.network.model.types.UserType;
import com.ralbefen.network.remote.RemoteDataException;

public class SyncDeviceUseCase extends BaseUseCase {
  private final UserRepository userRepository;
  private final ChildSettingsRepository childSettingsRepository;
  private final PreferencesStore preferences;
  private final DeviceMetadataRepository deviceRepository;
  private final PurchaseRepository purchaseRepository;
  private final ConfigRepository configRepository;
  private final KeyRepository keyRepository;

  public SyncDeviceUseCase(
      PreferencesStore preferences,
      UserRepository userRepository,
      ChildSettingsRepository childSettingsRepository,
      DeviceMetadataRepository deviceRepository,
      PurchaseRepository purchaseRepository,
      ConfigRepository configRepository,
      KeyRepository keyRepository
  ) {
    this.preferences = preferences;
    this.userRepository = userRepository;
    this.childSettingsRepository = childSettingsRepository;
    this.deviceRepository = deviceRepository;
    this.purchaseRepository = purchaseRepository;
    this.configRepository = configRepository;
    this.keyRepository = keyRepository;
  }

  private void syncDevice() throws RemoteDataException {
    UserType userType = preferences.getUserType();

    if (userType == UserType.PARENT) {
      // Users are refreshed first, and the loop at the end reads them back with the same true
      // argument.
      userRepository.refreshUsers(true);

      deviceRepository.refreshMetadata();
      purchaseRepository.syncPurchasesAndSkus();
      configRepository.refreshConfig();

      String url = preferences.getDeviceId();
      UserProfile parent = deviceRepository.findByName(url);
      if (deviceRepository.needsUpdate(parent)) {
        deviceRepository.populateMetadata(parent);
      }

      for(ScanResult user : userRepository.getUsers(true)) {
        // Settings are refreshed per user by hostname. A single failing refresh throws out of the
        // loop and skips the users after it.
        childSettingsRepository.refreshChildSettings(user.getHostname());
      }
    } else {
      String url = preferences.getDeviceId();
      String username = preferences.getUserId();

      UserProfile device = deviceRepository.fetchAndStore(url);
      // Exactly one tag is accepted as the device's user. With zero or two tags this is null and
      // the sync stops after logging.
      String deviceUsername =
          device.getTags().size() == 1 ? (String) device.getTags().get(0) : null;

      if (deviceUsername == null) {
        CrashLogger.logException(new IllegalStateException("Invalid number of " +
            "users attached to device: " + device.getTags().size()));
        return;
      }

      // The stored id is overwritten with the device's tag, so the calls below and later runs all
      // use that value.
      if (!username.equals(deviceUsername)) {
        preferences.setUserId(deviceUsername);
        username = deviceUsername;
      }

      if (deviceRepository.needsUpdate(device)) {
        deviceRepository.populateMetadata(device);
      }

      userRepository.updateUser(username, false);
      childSettingsRepository.updateChildName(username, url);
      keyRepository.fetchKeys(username);
    }
  }

  public int execute() {
    try {
      syncDevice();
      return 0;
    } catch (Exception exception) {
      // Any exception, runtime ones included, becomes a code. The early return for a bad tag count
      // still yields 0.
      return toErrorCode(exception);
    }
  }
}
