/*
 * Pairs this device as a managed child device using a pair code. pairDevice creates local device
 * metadata and starts a server session with it. It stores the device and user the server returns,
 * writes the session's ids and secret into preferences, and marks the user type as child. pair
 * wraps this work and reports the outcome as an integer; two server errors get codes of their own.
 */
package com.calsato.vew.usecases;

import com.calsato.vew.analytics.AnalyticsTracker;
import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.repository.DeviceMetadataRepository;
import com.calsato.vew.repository.UserRepository;
import com.calsato.vew.persistence.room.entities.EntityMapper;
import com.calsato.vew.persistence.room.entities.ScanResult;
import com.calsato.vew.persistence.room.entities.UserProfile;
import com.ralbefen.network.model.types.AccountType;
import com.ralbefen.network.model.types.UserType;
import com.ralbefen.network.model.response.AuthSession;
import com.ralbefen.network.remote.ErrorCode;
import com.ralbefen.network.remote.RemoteApi;
import com.ralbefen.network.remote.RemoteDataException;

public class PairChildDevice extends BaseUseCase {
    private DeviceMetadataRepository accountRepository;
    private UserRepository userRepository;
    private RemoteApi remote;
    private AnalyticsTracker analytics;
    private PreferencesStore preferences;

    public PairChildDevice(DeviceMetadataRepository accountRepository,
                           UserRepository userRepository,
                           RemoteApi remote,
                           AnalyticsTracker analytics,
                           PreferencesStore preferences) {
        this.accountRepository = accountRepository;
        this.userRepository = userRepository;
        this.remote = remote;
        this.analytics = analytics;
        this.preferences = preferences;
    }

    /**
     * Each step runs only if the previous one returned. If startSession throws, nothing is saved
     * locally; a failure after the saves skips the preference writes but keeps what was already
     * saved.
     */
    private void pairDevice(String childPairCode) throws RemoteDataException {
        UserProfile profile = accountRepository.createMetadata(AccountType.MANAGED);

        // The metadata just created is converted to its network form and sent along with the
        // child's pair code.
        AuthSession response = remote.startSession(EntityMapper.MAPPER.convert(profile), childPairCode);

        UserProfile device = EntityMapper.MAPPER.convert(response.getDevice());
        ScanResult user = EntityMapper.MAPPER.convert(response.getUser());
        accountRepository.saveLocal(device);
        userRepository.saveUser(user);

        String accountId = response.getAccountId();
        String secret = response.getSecret();
        String secretId = response.getSecretId();
        String userId = response.getUserId();
        // The device id kept in preferences is the nickname of the device the server returned, not
        // of the locally created profile.
        String deviceId = device.getNickname();

        preferences.setAccountId(accountId);
        preferences.setSecret(secret);
        preferences.setSecretId(secretId);
        preferences.setUserId(userId);
        preferences.setDeviceId(deviceId);
        preferences.setUserType(UserType.CHILD);

        // Analytics is keyed to the account id only after all the preferences have been written.
        analytics.setUserId(accountId);
        analytics.trackEvent("Pair Child Device - Success");
    }

    public int pair(String pairCode) {
        try {
            pairDevice(pairCode);
            return 0;
        } catch (Exception ex) {
            return toErrorCode(ex);
        }
    }

    @Override
    protected Integer mapCustomError(ErrorCode errorCode) {
        // INVALID_PARAMETERS gives 31 and PERMISSION_DENIED_ADD_DEVICE gives 30; every other code
        // gives null.
        switch (errorCode) {
            case INVALID_PARAMETERS:
                return 31;
            case PERMISSION_DENIED_ADD_DEVICE:
                return 30;
            default:
                return null;
        }
    }
}
