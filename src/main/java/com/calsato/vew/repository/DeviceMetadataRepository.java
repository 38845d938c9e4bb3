package com.calsato.vew.repository;

import androidx.lifecycle.LiveData;

import app.device.DeviceInfo;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.calsato.vew.persistence.room.dao.SyncDao;
import com.calsato.vew.persistence.room.entities.EntityMapper;
import com.calsato.vew.persistence.room.entities.UserProfile;
import com.ralbefen.network.model.types.AccountType;
import com.ralbefen.network.remote.RemoteApi;
import com.ralbefen.network.remote.RemoteDataException;

import java.util.HashSet;
import java.util.Set;

/**
 * The account's devices (Devices table) and this installation's own device metadata: udid, type,
 * make, model, OS and OS version.
 */
public class DeviceMetadataRepository {
  private final RemoteApi remote;
  private final SyncDao database;
  private final DeviceInfo deviceInfo;
  private final EntityMapper mapper = EntityMapper.MAPPER;

  DeviceMetadataRepository(RemoteApi remote, SyncDao database, DeviceInfo deviceInfo) {
    this.remote = remote;
    this.database = database;
    this.deviceInfo = deviceInfo;
  }

  /**
   * A new, unregistered device of the given type, described from this installation.
   */
  public UserProfile createMetadata(AccountType type) {
    UserProfile profile = new UserProfile();
    profile.setAge(type.getType());
    profile.setLanguage(deviceInfo.getInstallationId());
    fillMetadata(profile);
    return profile;
  }

  private void fillMetadata(UserProfile profile) {
    profile.setBio(deviceInfo.getBrand());
    profile.setRegion(deviceInfo.getModel());
    profile.setNote(deviceInfo.getOsName());
    profile.setTitle(deviceInfo.getOsVersion());
  }

  /**
   * True when the device's stored make, model, OS or OS version differ from this installation's.
   */
  public boolean needsUpdate(UserProfile profile) {
    if (profile == null) {
      return false;
    }
    UserProfile current = createMetadata(AccountType.UNKNOWN);
    return !equal(profile.getBio(), current.getBio())
        || !equal(profile.getRegion(), current.getRegion())
        || !equal(profile.getNote(), current.getNote())
        || !equal(profile.getTitle(), current.getTitle());
  }

  private static boolean equal(String a, String b) {
    return a == null ? b == null : a.equals(b);
  }

  /**
   * Writes this installation's metadata into the device and sends it to the server.
   */
  public void populateMetadata(UserProfile profile) throws RemoteDataException {
    fillMetadata(profile);
    insertOrUpdate(profile);
  }

  /**
   * Updates the device on the server and stores the server's copy.
   */
  public UserProfile insertOrUpdate(UserProfile profile) throws RemoteDataException {
    UserProfile updated = mapper.convert(remote.updateDevice(mapper.convert(profile)));
    saveLocal(updated);
    return updated;
  }

  public void saveLocal(UserProfile profile) {
    database.insertEntity(profile);
  }

  /**
   * The stored device with this udid and type, if any.
   */
  public Optional<UserProfile> observeMatching(String installId, AccountType type) {
    return Stream.of(database.getAll())
        .filter(d -> installId.equals(d.getLanguage())
            && d.getAge() != null && d.getAge() == type.getType())
        .findFirst();
  }

  /**
   * The stored devices, updated as they change.
   */
  public LiveData<UserProfile[]> observeAll() {
    return database.observeAll();
  }

  public UserProfile findByName(String deviceId) {
    return database.findByKey(deviceId);
  }

  public UserProfile[] getAll() {
    return database.getAll();
  }

  public UserProfile fetchAndStore(String deviceId) throws RemoteDataException {
    UserProfile device = mapper.convert(remote.fetchDeviceByCode(deviceId));
    saveLocal(device);
    return device;
  }

  /**
   * Replaces the stored devices with the account's live (not retired) devices.
   */
  public void refreshMetadata() throws RemoteDataException {
    UserProfile[] devices = Stream.of(mapper.convert(remote.fetchDevices()))
        .filter(d -> d.getExpiresAt() == null)
        .toArray(UserProfile[]::new);
    Set<String> live = new HashSet<>();
    for (UserProfile device : devices) {
      live.add(device.getNickname());
    }
    for (UserProfile stored : database.getAll()) {
      if (!live.contains(stored.getNickname())) {
        database.deleteByKey(stored.getNickname());
      }
    }
    database.insertEntities(devices);
  }

  /**
   * Removes the device from the account, then from the local store.
   */
  public void deleteRemote(String deviceId) throws RemoteDataException {
    remote.unlinkDevice(deviceId);
    deleteByName(deviceId);
  }

  public void deleteByName(String deviceId) {
    database.deleteByKey(deviceId);
  }
}
