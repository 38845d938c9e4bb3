/*
 * Updates a user's profile on the server: the name, a birthday built from a month and year, and
 * optionally an avatar image. update first rejects a name that another user already has. It then
 * sends the changes, and if that fails it logs the failure and converts it into a code.
 */
package com.calsato.vew.usecases;

import android.graphics.Bitmap;

import app.device.Logger;

import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;

import com.calsato.vew.DateFormatter;
import com.calsato.vew.analytics.AnalyticsTracker;
import com.calsato.vew.repository.UserRepository;
import com.calsato.vew.persistence.room.entities.ScanResult;
import com.ralbefen.network.model.UserInfo;
import com.ralbefen.network.remote.RemoteDataException;

public class UpdateProfile extends BaseUseCase {
    private UserRepository userRepository;
    private AnalyticsTracker analytics;

    public UpdateProfile(UserRepository userRepository, AnalyticsTracker analytics) {
        this.userRepository = userRepository;
        this.analytics = analytics;
    }

    private void saveProfile(String hostname, String name, int monthsSinceEpoch, int year, Bitmap avatar)
            throws RemoteDataException {
        // The birthday string comes from DateFormatter.formatFirstOfMonth, with both ints passed
        // in unchanged.
        final String birthday = DateFormatter.formatFirstOfMonth(monthsSinceEpoch, year);

        UserInfo updateRequest = new UserInfo();
        updateRequest.setUserId(hostname);
        updateRequest.setUserName(name);
        updateRequest.setBirthday(birthday);

        userRepository.updateUserRemote(updateRequest);
        // The avatar is uploaded only after the profile update returned, and the analytics event
        // is recorded only after the upload returned.
        if (avatar != null) {
            userRepository.uploadUserImage(hostname, avatar);
            analytics.trackEvent("Upload Avatar");
        }
    }

    public int update(String hostname, String name, int monthsSinceEpoch, int year, Bitmap avatar) {
        // Code 20 returns before any server call when another user already has this name.
        if (isNameTaken(name, hostname)) return 20;

        // Stays 0 unless saveProfile throws.
        int err = 0;
        try {
            saveProfile(hostname, name, monthsSinceEpoch, year, avatar);
        } catch (Exception ex) {
            Logger.errorWithCause("failed to update user", ex);
            err = toErrorCode(ex);
        }

        return err;
    }

    /**
     * Compares the name, ignoring case, with the summary of every other user; the user with the
     * given hostname is skipped, so keeping one's own name is allowed. For example, name "Ana"
     * against another user's summary "ANA" returns true.
     */
    private boolean isNameTaken(String name, String hostname) {
        String normalizedName = name.toLowerCase();
        return com.annimon.stream.Stream.of(userRepository.getUsers(true))
                .filter((Predicate<ScanResult>) user -> ! user.getHostname().equals(hostname))
                .map((Function<ScanResult, String>) user -> user.getSummary().toLowerCase())
                .filter((Predicate<String>) summary -> summary.equals(normalizedName))
                .findFirst()
                .isPresent();
    }
}
