/*
 * Signs a parent in, either by registering a new account or by logging into an existing one, and
 * then sets this device up for that account. register and login both lowercase the email, call the
 * server, and pass the returned account id and secret to storeLogin. storeLogin exposes those
 * credentials through the override object while it finds the user, restores keys, and saves or
 * registers this device's profile. It then writes everything to preferences and marks the session
 * as logged in. Every failure is returned as an integer code rather than thrown.
 */
package com.calsato.vew.usecases;

import com.annimon.stream.function.Predicate;

import app.device.DeviceInfo;

import com.calsato.vew.OverridableAccountInfo;
import com.calsato.vew.analytics.AnalyticsTracker;
import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.data.UserFlagsStore;
import com.calsato.vew.repository.DeviceMetadataRepository;
import com.calsato.vew.repository.KeyRepository;
import com.calsato.vew.repository.UserRepository;
import com.calsato.vew.persistence.room.entities.EntityMapper;
import com.calsato.vew.persistence.room.entities.ScanResult;
import com.calsato.vew.persistence.room.entities.UserProfile;
import com.google.firebase.iid.FirebaseInstanceId;
import com.ralbefen.crypto.PasswordHasher;
import com.ralbefen.network.model.types.AccountType;
import com.ralbefen.network.model.types.UserType;
import com.ralbefen.network.model.response.AccountInfo;
import com.ralbefen.network.remote.ErrorCode;
import com.ralbefen.network.remote.RemoteApi;
import com.ralbefen.network.remote.RemoteDataException;

import java.io.IOException;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

public class ParentLogin extends BaseUseCase {
    private final DeviceInfo session;
    private final RemoteApi remote;
    private final PreferencesStore preferences;
    private final UserFlagsStore sessionState;
    private final DeviceMetadataRepository accountRepository;
    private final UserRepository userRepository;
    private final KeyRepository keyStore;
    private final FirebaseInstanceId firebaseInstance;
    private final AnalyticsTracker analytics;
    /**
     * Shared holder whose account id and secret are set only while storeLogin runs its try block,
     * and are reset to null when that block ends.
     */
    private final OverridableAccountInfo credentials;

    public ParentLogin(DeviceInfo session,
                       RemoteApi remote,
                       PreferencesStore preferences,
                       UserFlagsStore sessionState,
                       DeviceMetadataRepository accountRepository,
                       UserRepository userRepository,
                       KeyRepository keyStore,
                       FirebaseInstanceId firebaseInstance,
                       AnalyticsTracker analytics,
                       OverridableAccountInfo credentialsOverride) {
        this.session = session;
        this.remote = remote;
        this.preferences = preferences;
        this.sessionState = sessionState;
        this.accountRepository = accountRepository;
        this.userRepository = userRepository;
        this.keyStore = keyStore;
        this.firebaseInstance = firebaseInstance;
        this.analytics = analytics;
        this.credentials = credentialsOverride;
    }

    private AccountInfo remoteLogin(String email, String password) throws RemoteDataException {
        return remote.fetchAccount(email, password);
    }

    private String normalizeEmail(String email) {
        return email.toLowerCase(Locale.ROOT);
    }

    /**
     * Creates the device metadata before the server call and sends it with the new account.
     * Returns 0 on success or the code from toErrorCode.
     */
    public int register(String name, String email, String password) {
        try {
            final String normalizedEmail = normalizeEmail(email);
            final UserProfile userProfile = accountRepository.createMetadata(AccountType.ACCOUNT);
            AccountInfo response = remoteRegister(name, normalizedEmail, password,
                    userProfile);
            storeLogin(normalizedEmail, password,response);
            return 0;
        } catch (Exception ex) {
            return toErrorCode(ex);
        }
    }

    /**
     * Unlike register, this creates no metadata up front; saveAccount inside storeLogin finds or
     * creates it.
     */
    public int login(String email, String password) {
        try {
            final String normalizedEmail = normalizeEmail(email);
            AccountInfo response = remoteLogin(normalizedEmail, password);
            storeLogin(normalizedEmail, password, response);
            return 0;
        } catch (Exception ex) {
            return toErrorCode(ex);
        }
    }

    private AccountInfo remoteRegister(String name, String email,
                                       String password, UserProfile userProfile) throws RemoteDataException {
        return remote.createAccount(name, email, password, EntityMapper.MAPPER.convert(userProfile));
    }

    private void storeLogin(String email, String password, AccountInfo response)
            throws RemoteDataException, IOException, InterruptedException, ExecutionException {
        // Both values are read from the server reply before anything is written, and are reused
        // later for preferences and analytics.
        final String accountId = response.getAccountId();
        final String secret = response.getSecret();
        // The new credentials are held here only until the login data has been stored
        credentials.setAccountId(accountId);
        credentials.setSecret(secret);
        try {
            // The user is matched by the normalized email. Its hostname then salts both the key
            // restore and the stored password hash.
            ScanResult currentUser = findUserByEmail(email);
            final String hostname = currentUser.getHostname();
            // Keys are restored before the device is saved, so a restore failure stops the login
            // with nothing written to preferences.
            keyStore.tryRestoreKeys(accountId, hostname, password);
            final UserProfile profile = saveAccount(currentUser);
            final String deviceId = profile.getNickname();
            preferences.setAccountId(accountId);
            preferences.setSecret(secret);
            preferences.setUserId(hostname);
            preferences.setEmail(email);
            // Only a PBKDF2 hash of the password, salted with the user id, is kept in preferences.
            preferences.setPasswordHash(PasswordHasher.hash(password, hostname));
            preferences.setDeviceId(deviceId);
            preferences.setUserType(UserType.PARENT);
        } finally {
            // Cleared after every preference is written, or when any step before that throws.
            credentials.setAccountId(null);
            credentials.setSecret(null);
        }
        // Reached only if the try block finished. An exception propagates after the finally block
        // runs, so a failed login never marks the session as logged in.
        sessionState.setLoggedIn(true);
        analytics.setUserId(accountId);
    }

    private ScanResult findUserByEmail(String email) throws RemoteDataException {
        // The user list is refreshed before it is read, so the lookup sees the users held after
        // the refresh.
        userRepository.refreshUsers(false);
        com.annimon.stream.Optional<ScanResult> user = com.annimon.stream.Stream.of(userRepository.getUsers(false))
                .filter((Predicate<ScanResult>) u -> u.getChecksum() != null && u.getChecksum().equals(email))
                .findFirst();
        // No match throws IllegalStateException, which login or register turn into an error code.
        // The comparison is exact and case-sensitive, so the stored value must equal the
        // lowercased email.
        if (user.isPresent()) {
            return user.get();
        } else {
            throw new IllegalStateException("no user could be associated with email after successful login");
        }
    }

    private UserProfile saveAccount(ScanResult userInfo) throws RemoteDataException, InterruptedException, ExecutionException {
        AccountType accountType = AccountType.ACCOUNT;
        final String hostname = userInfo.getHostname();
        final String deviceId = session.getInstallationId();
        // Whether a profile exists for this installation id and the ACCOUNT type decides between
        // updating that profile and registering a new device.
        final com.annimon.stream.Optional<UserProfile> existing = accountRepository.observeMatching(deviceId, accountType);
        UserProfile registered;
        if (existing.isPresent()) {
            UserProfile profile = existing.get();
            // The server is told about the user only when the profile's tags do not already list
            // this hostname, so a repeat login by the same user skips that call.
            if (! profile.getTags().contains(hostname)) {
                remote.updateCredentials(hostname, profile.getNickname());
            }
            // The push token is fetched again on every login, for both existing and new profiles.
            profile.setReferrer(fetchPushToken());
            registered = accountRepository.insertOrUpdate(profile);
        } else {
            UserProfile newProfile = accountRepository.createMetadata(accountType);
            newProfile.setTags(Collections.singletonList(hostname));
            newProfile.setReferrer(fetchPushToken());
            // The locally saved profile is the server's reply, not newProfile, so the nickname
            // that storeLogin stores as the device id comes from that reply.
            registered = EntityMapper.MAPPER.convert(remote.registerDevice(EntityMapper.MAPPER.convert(newProfile)));
            accountRepository.saveLocal(registered);
        }
        return registered;
    }

    private String fetchPushToken() throws InterruptedException, ExecutionException {
        // Tasks.await blocks until the Firebase instance-id task finishes and throws
        // ExecutionException if the task failed. It cannot be called on the main thread.
        return com.google.android.gms.tasks.Tasks.await(firebaseInstance.getInstanceId()).getToken();
    }

    @Override
    protected Integer mapCustomError(ErrorCode errorCode) {
        // DUPLICATE_EMAIL gives 21, as in ChangeEmail. NOT_ALLOWED, INVALID_PASSWORD and
        // INVALID_EMAIL all give 12, so the caller cannot tell them apart; any other code gives
        // null.
        switch (errorCode) {
            case DUPLICATE_EMAIL:
                return 21;
            case NOT_ALLOWED:
            case INVALID_PASSWORD:
            case INVALID_EMAIL:
                return 12;
            default:
                return null;
        }
    }
}
