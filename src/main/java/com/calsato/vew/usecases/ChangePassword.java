/*
 * Changes the account password while keeping the locally stored, password-encrypted private key
 * usable. changePassword reads ids from preferences and passes them to updatePasswordKeys. That
 * method decrypts the stored key with the current password and re-encrypts it with the new one,
 * then sends the old and new hashed keys to the server. After that it saves the re-encrypted key
 * locally and fetches a fresh secret. Results are integer codes: 0 for success, 1 for no stored
 * key pair, 11 for a wrong current password, otherwise the value from toErrorCode.
 */
package com.calsato.vew.usecases;

import app.device.Logger;

import com.calsato.vew.analytics.AnalyticsTracker;
import com.calsato.vew.analytics.CrashLogger;
import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.persistence.room.dao.AppDao;
import com.calsato.vew.persistence.room.entities.RunRecord;
import com.ralbefen.crypto.PasswordHasher;
import com.ralbefen.crypto.RsaUtils;
import com.ralbefen.network.model.response.AccountInfo;
import com.ralbefen.network.remote.RemoteApi;
import com.ralbefen.network.remote.RemoteDataException;

import java.io.IOException;
import java.security.PrivateKey;

public class ChangePassword extends BaseUseCase {
    private final RemoteApi remote;
    private final PreferencesStore preferences;
    private final AppDao keyPairRepository;
    private final AnalyticsTracker analytics;

    public ChangePassword(RemoteApi remote, PreferencesStore preferences, AppDao keyPairRepository,
                          AnalyticsTracker analytics) {
        this.remote = remote;
        this.preferences = preferences;
        this.keyPairRepository = keyPairRepository;
        this.analytics = analytics;
    }

    /**
     * Logs in again with the new password so that the secret saved in preferences belongs to the
     * changed credentials. It runs last, after the server has accepted the new password.
     */
    private void storeNewToken(String hostname, String password) throws RemoteDataException {
        AccountInfo response = remote.fetchAccount(hostname, password);
        final String secret = response.getSecret();
        preferences.setSecret(secret);
    }

    public int changePassword(String currentPassword, String newPassword) {
        // accountId comes from getAccountId and hostname from getEmail; both feed the key hashes
        // below.
        final String accountId = preferences.getAccountId();
        final String hostname = preferences.getEmail();
        try {
            return updatePasswordKeys(accountId, hostname, currentPassword, newPassword);
        } catch (Exception ex) {
            return toErrorCode(ex);
        }
    }

    private int updatePasswordKeys(String accountId, String hostname, String currentPassword,
                                   String newPassword) throws RemoteDataException, IOException {
        RunRecord credentials = keyPairRepository.getCurrentAccount();
        // Without a stored key pair there is nothing to re-encrypt, so the change stops before any
        // server call.
        if (credentials == null) {
            CrashLogger.logException(new IllegalStateException("No account key pair when trying to change the password"));
            return 1;
        }
        final String encryptedPrivateKey = credentials.getVersion();
        PrivateKey privateKey = null;
        try {
            // A wrong current password shows up either as a RuntimeException from the parser or as
            // a null key; both end in code 11 below.
            privateKey = RsaUtils.parseEncryptedPrivateKey(encryptedPrivateKey, currentPassword);
        } catch (RuntimeException ex) {
            Logger.error("failed to decrypt private key with provided current password");
        }
        if (privateKey == null) {
            return 11;
        }
        // Both of these API keys are salted with the email, while the independent key built below
        // is salted with the account id instead.
        final String oldApiKey = PasswordHasher.hashIgnoreCase(currentPassword, hostname);
        final String newApiKey = PasswordHasher.hashIgnoreCase(newPassword, hostname);
        String newEncryptedPrivateKey = RsaUtils.encryptedPrivateKeyToPem(privateKey, newPassword);
        String newIndepedentApiKey = PasswordHasher.hash(newPassword, accountId);
        // The server is updated before any local write, so if this call throws, the stored key
        // still matches the current password.
        remote.updateAccount(hostname, oldApiKey, newApiKey,
                newEncryptedPrivateKey, newIndepedentApiKey);
        // The record is written back only after the server accepted the change, which keeps the
        // local key and the server password in step.
        credentials.setVersion(newEncryptedPrivateKey);
        keyPairRepository.insertAccount(credentials);
        storeNewToken(hostname, newPassword);
        analytics.trackEvent("Change Password - Success");
        return 0;
    }
}
