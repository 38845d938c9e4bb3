/*
 * Keeps the local user list and user images in step with RemoteApi. Refreshes replace or insert
 * ScanResult rows in UserDao. When asked, they also fetch images for users whose stored thumbnail
 * is missing or older than the user's start time. List views come from DAO queries keyed by
 * today's local date. Uploading an image sets the user's start time to the image's modified time,
 * which keeps the next image refresh from fetching it again.
 */
package com.calsato.vew.repository;

import android.graphics.Bitmap;
import android.util.Base64;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.device.Logger;

import com.annimon.stream.Stream;
import com.calsato.vew.persistence.room.dao.UserDao;
import com.calsato.vew.persistence.room.entities.EntityMapper;
import com.calsato.vew.persistence.room.entities.ScanResult;
import com.calsato.vew.persistence.room.entities.Thumbnail;
import com.ralbefen.network.model.ImageInfo;
import com.ralbefen.network.model.UserInfo;
import com.ralbefen.network.model.types.UserType;
import com.ralbefen.network.remote.RemoteApi;
import com.ralbefen.network.remote.RemoteDataException;

import java.io.ByteArrayOutputStream;

import org.joda.time.LocalDate;

public class UserRepository {
    private final RemoteApi remote;
    private UserDao database;
    private final EntityMapper mapper;

    public UserRepository(RemoteApi remote,
                          UserDao database) {
        this.remote = remote;
        this.database = database;
        this.mapper = EntityMapper.MAPPER;
    }

    /**
     * The date is taken when the LiveData is created, so an observer kept past midnight still sees
     * the earlier day.
     */
    private LiveData<ListItemHolder> observeUserByName(String name) {
        String date = currentDate();
        return database.getLiveDevice(name, date);
    }

    /**
     * Errors are logged per user, so one failed download does not stop the loop in
     * refreshUserImages.
     */
    private void refreshUserImage(String name) {
        try {
            Thumbnail response = mapper.convert(remote.fetchDevice(name));
            database.insertImage(response);
        } catch (RemoteDataException e) {
            Logger.errorWithCause("failed to get user image", e);
        }
    }

    /**
     * With filter set, only CHILD entries pass, and the filter runs again on each emission.
     */
    public LiveData<ListItemHolder[]> observeUsers(boolean filter) {
        LiveData<ListItemHolder[]> users = observeAllUsers();
        return filter ? Transformations.map(users, this::filterChildren) : users;
    }

    public ScanResult[] getUsers(boolean filter) {
        ScanResult[] users = database.getAll();
        return filter ? filterChildUsers(users) : users;
    }

    public ScanResult getUser(String user) {
        return database.getUser(user);
    }

    public LiveData<ScanResult> observeUser(String name) {
        return database.getLiveUser(name);
    }

    public LiveData<ScanResult> observeUserById(String id) {
        return database.getLiveUserByAccount(id);
    }

    public LiveData<ScanResult[]> observeUsersList(boolean filter) {
        LiveData<ScanResult[]> users = database.getLiveAll();
        return filter ? Transformations.map(users, this::filterChildUsers) : users;
    }

    public void refreshUsersSafely(boolean refresh) {
        try {
            refreshUsers(refresh);
        } catch (RemoteDataException e) {
            Logger.errorWithCause("Failed trying to refresh users", e);
        }
    }

    /**
     * The full list replaces the stored users before images are checked, so the image pass sees
     * the new start times.
     */
    public void refreshUsers(boolean refresh) throws RemoteDataException {
        ScanResult[] users = mapper.convert(remote.getUsers());
        database.replaceAll(users);
        if (refresh) {
            refreshUserImages();
        }
    }

    /**
     * A null mapped user skips the insert, but a full update still refreshes images.
     */
    public void updateUser(String name, boolean full) throws RemoteDataException {
        ScanResult user = mapper.convert(remote.fetchUser(name));
        if (user != null) {
            database.insertUser(user);
        }
        if (full) {
            refreshUserImages();
        }
    }

    public LiveData<ListItemHolder> observeUserFor(String name) {
        return observeUserByName(name);
    }


    /**
     * Devices without a start time are skipped. Example: a start time of 1000 with a thumbnail
     * created at 900 is fetched again; a thumbnail created at 1000 is not.
     */
    private void refreshUserImages() {
        String date = currentDate();
        Stream.of(database.getDevices(date)).filter(d -> {
            Long created = d.getEntity().getStartTime();
            if (created == null) {
                return false;
            }
            Thumbnail thumbnail = d.getSchedule();
            return thumbnail == null || thumbnail.getCreatedAt() < created;
        }).map(d -> d.getEntity().getHostname())
                .forEach(this::refreshUserImage);
    }

    public void updateUserRemote(UserInfo d) throws RemoteDataException {
        ScanResult device = mapper.convert(remote.sendRequestAndCheck(d));
        database.insertUser(device);
    }

    public void saveUser(ScanResult device) {
        database.insertUser(device);
    }

    public ScanResult createUser(UserInfo d) throws RemoteDataException {
        ScanResult lease = mapper.convert(remote.sendRequest(d));
        database.insertUser(lease);
        return lease;
    }

    /**
     * The follow-up list refresh logs its own failure instead of throwing, so only the delete
     * itself can fail this call.
     */
    public void deleteUser(String id) throws RemoteDataException {
        remote.deleteDevice(id);
        refreshUsersSafely(false);
    }

    /**
     * Uses the default time zone. The same string keys every date-based DAO query in this class.
     */
    private String currentDate() {
        return new LocalDate(System.currentTimeMillis()).toString("yyyy-MM-dd");
    }

    /**
     * The thumbnail and the device's start time both get the server's modified time, so
     * refreshUserImages finds them equal and does not fetch the image again. A device with this
     * hostname must already be stored, or get() on the empty Optional throws
     * NoSuchElementException.
     */
    public void uploadUserImage(String hostname, Bitmap icon) throws RemoteDataException {
        String encoded = encodeBitmap(icon);
        ImageInfo image = remote.loginUser(hostname, encoded);
        Thumbnail thumbnail = new Thumbnail();
        thumbnail.setTitle(hostname);
        thumbnail.setEncodedImage(encoded);
        Long createdAt = Long.valueOf(image.getImgModified());
        thumbnail.setCreatedAt(createdAt);
        database.insertImage(thumbnail);
        ScanResult device = Stream.of(database.getAll())
                .filter(d -> d.getHostname().equals(hostname))
                .findFirst()
                .get();
        device.setStartTime(createdAt);
        database.insertUser(device);
    }

    private String encodeBitmap(Bitmap image) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG quality. Flag 0 is Base64.DEFAULT, which wraps the
        // output into lines.
        image.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        return Base64.encodeToString(bytes.toByteArray(), 0);
    }

    private LiveData<ListItemHolder[]> observeAllUsers() {
        String date = currentDate();
        return database.getLiveDevices(date);
    }

    /**
     * Filters on the verdict of the nested entity, unlike filterChildUsers, which reads it
     * directly from ScanResult.
     */
    private ListItemHolder[] filterChildren(ListItemHolder[] devices) {
        return Stream.of(devices)
                .filter(d -> d.getEntity().getVerdict() == UserType.CHILD)
                .toArray(ListItemHolder[]::new);
    }

    private ScanResult[] filterChildUsers(ScanResult[] devices) {
        return Stream.of(devices)
                .filter(d -> d.getVerdict() == UserType.CHILD)
                .toArray(ScanResult[]::new);
    }
}
