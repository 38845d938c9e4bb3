/*
 * Changes the user's email on the server. sendEmailChange reads the stored user record for a
 * hostname and takes the current email from it. It derives an old and a new API key by hashing the
 * password with each email, then sends both emails and both keys in one remote call. changeEmail
 * wraps that work, records an analytics event only after the remote call returns, and turns any
 * exception into an integer code; two server error codes get values of their own.
 */
package com.calsato.vew.usecases;

import com.calsato.vew.analytics.AnalyticsTracker;
import com.calsato.vew.repository.UserRepository;
import com.calsato.vew.persistence.room.entities.ScanResult;
import com.ralbefen.crypto.PasswordHasher;
import com.ralbefen.network.remote.ErrorCode;
import com.ralbefen.network.remote.RemoteApi;
import com.ralbefen.network.remote.RemoteDataException;

public class ChangeEmail extends BaseUseCase {
    private final RemoteApi remote;
    private final UserRepository userRepository;
    private final AnalyticsTracker analytics;

    public ChangeEmail(RemoteApi remote, UserRepository userRepository, AnalyticsTracker analytics) {
        this.remote = remote;
        this.userRepository = userRepository;
        this.analytics = analytics;
    }

    /**
     * The value getChecksum returns serves as the current email. Both keys use the same password,
     * so only the salt differs: password p gives hash(p, current) and hash(p, newEmail).
     */
    private void sendEmailChange(String hostname, String newEmail, String password) throws RemoteDataException {
        ScanResult user = userRepository.getUser(hostname);
        final String currentEmail = user.getChecksum();
        final String oldApiKey = PasswordHasher.hashIgnoreCase(password, currentEmail);
        final String newApiKey = PasswordHasher.hashIgnoreCase(password, newEmail);
        remote.registerAccount(currentEmail, newEmail, oldApiKey, newApiKey);
    }

    /**
     * Returns 0 on success. Any exception goes through toErrorCode, including one thrown while
     * reading the user before the remote call.
     */
    public int changeEmail(String hostname, String newEmail, String password) {
        try {
            sendEmailChange(hostname, newEmail, password);
            analytics.trackEvent("Change Email - Success");
            return 0;
        } catch (Exception ex) {
            return toErrorCode(ex);
        }
    }

    @Override
    protected Integer mapCustomError(ErrorCode errorCode) {
        // INVALID_PASSWORD gives 11 and DUPLICATE_EMAIL gives 21; every other code gives null.
        switch (errorCode) {
            case INVALID_PASSWORD:
                return 11;
            case DUPLICATE_EMAIL:
                return 21;
            default:
                return null;
        }
    }
}
