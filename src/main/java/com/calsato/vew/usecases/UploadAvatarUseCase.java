package com.calsato.vew.usecases;

import android.graphics.Bitmap;

import app.device.Logger;

import com.annimon.stream.Stream;
import com.calsato.vew.DateFormatter;
import com.calsato.vew.repository.UserRepository;
import com.calsato.vew.persistence.room.entities.ScanResult;
import com.ralbefen.network.model.UserInfo;
import com.ralbefen.network.model.types.UserType;

import java.util.TimeZone;

/**
 * Adds a child with a name and birth month, and uploads its avatar when one is given.
 */
public class UploadAvatarUseCase extends BaseUseCase {
    private final UserRepository userRepository;

    public UploadAvatarUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    /**
     * Returns 20 before any remote call when another child has the name (ignoring case), 0 on
     * success, otherwise the code from toErrorCode.
     */
    public int uploadAvatar(String name, int month, int year, Bitmap avatar) {
        String normalizedName = name.toLowerCase();
        if (Stream.of(userRepository.getUsers(true))
                .anyMatch(user -> user.getSummary() != null && user.getSummary().toLowerCase().equals(normalizedName))) {
            return 20;
        }
        try {
            UserInfo child = new UserInfo();
            child.setUserName(name);
            child.setBirthday(DateFormatter.formatFirstOfMonth(month, year));
            child.setType(UserType.CHILD);
            child.setTimeZone(TimeZone.getDefault().getID());
            ScanResult created = userRepository.createUser(child);
            if (avatar != null) {
                userRepository.uploadUserImage(created.getHostname(), avatar);
            }
            return 0;
        } catch (Exception ex) {
            Logger.errorWithCause("failed to create child", ex);
            return toErrorCode(ex);
        }
    }
}
