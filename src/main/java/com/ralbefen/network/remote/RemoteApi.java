/*
 * Each public method builds a request object or argument list, gets a Retrofit Call from
 * AccountApi and runs it through the inherited ApiClient helpers. executeChecked is used where the
 * reply must hold exactly one element, execute where any non-null body is returned, and
 * executeVoid where only the status matters. Passwords and secrets are hashed with PasswordHasher
 * before login and sign-up. The SessionTimer given to the constructor goes to ApiClient, so
 * authentication errors on any of these calls can drive it.
 */
package com.ralbefen.network.remote;

import app.device.DeviceInfo;
import app.device.NetworkMonitor;
import app.network.AccountApi;
import app.network.SessionTimer;

import com.google.gson.Gson;
import com.ralbefen.crypto.PasswordHasher;
import com.ralbefen.network.model.Account;
import com.ralbefen.network.model.Device;
import com.ralbefen.network.model.PurchaseReceipt;
import com.ralbefen.network.model.DeviceStatus;
import com.ralbefen.network.model.ImageInfo;
import com.ralbefen.network.model.Sku;
import com.ralbefen.network.model.SignupRequest;
import com.ralbefen.network.model.User;
import com.ralbefen.network.model.UserAvatar;
import com.ralbefen.network.model.UserEnvelope;
import com.ralbefen.network.model.UserImage;
import com.ralbefen.network.model.UserInfo;
import com.ralbefen.network.model.request.Credentials;
import com.ralbefen.network.model.request.LoginWrapper;
import com.ralbefen.network.model.request.PairRequest;
import com.ralbefen.network.model.request.UserDeviceRequest;
import com.ralbefen.network.model.response.AccountInfo;
import com.ralbefen.network.model.response.AuthSession;
import com.ralbefen.network.model.response.SkuCatalog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import retrofit2.Call;

/**
 * Typed wrappers over AccountApi. Each throws RemoteDataException on a transport failure, a
 * server error or an unexpected result.
 */
public class RemoteApi extends ApiClient {

    private final AccountApi service;
    /**
     * Supplies the locale that createAccount sends.
     */
    private final DeviceInfo deviceInfo;

    public RemoteApi(AccountApi service, DeviceInfo deviceInfo,
                     SessionTimer sessionTimer, NetworkMonitor networkMonitor, Gson gson) {
        super(gson, networkMonitor, sessionTimer);
        this.service = service;
        this.deviceInfo = deviceInfo;
    }

    /**
     * The password is hashed together with the email and sent as a one-element list of Credentials
     * with the fixed product string. The reply must be an array of exactly one AccountInfo, which
     * is returned; an empty array or two entries ends in UNEXPECTED_ERROR.
     */
    public AccountInfo fetchAccount(String email, String password) throws RemoteDataException {
        String hash = PasswordHasher.hashIgnoreCase(password, email);
        Credentials credentials = new Credentials(email, hash, "vew");
        Call<AccountInfo[]> call = service.login(Collections.singletonList(credentials));
        ResultValidator<AccountInfo[]> validator = items -> items.length == 1;
        AccountInfo[] entities = executeChecked(call, validator);
        return entities[0];
    }

    /**
     * Drops null entries and users whose getRetired() is non-null, keeping the server's order; an
     * empty reply gives an empty array.
     */
    public User[] getUsers() throws RemoteDataException {
        Call<User[]> call = service.getUsers();
        User[] users = execute(call);
        List<User> allUsers = filterActive(users);
        return allUsers.toArray(new User[0]);
    }

    /**
     * The reply array must hold exactly one User.
     */
    public User fetchUser(String userID) throws RemoteDataException {
        Call<User[]> call = service.getUser(userID);
        ResultValidator<User[]> validator = items -> items.length == 1;
        User[] entities = executeChecked(call, validator);
        return entities[0];
    }

    /**
     * Requests the image for the given user and stamps that user id onto the returned object
     * before returning it.
     */
    public UserImage fetchDevice(String userID) throws RemoteDataException {
        Call<UserImage> call = service.getAvatar(userID);
        UserImage avatar = execute(call);
        avatar.setUserId(userID);
        return avatar;
    }

    /**
     * Calls deleteDevice with the id; only success is checked.
     */
    public void unlinkDevice(String deviceID) throws RemoteDataException {
        executeVoid(service.deleteDevice(deviceID));
    }

    public void requestPasswordReset(String email) throws RemoteDataException {
        executeVoid(service.requestPasswordReset(email));
    }

    /**
     * Only the map's values are returned, so the SKU keys are dropped and the order follows the
     * map's iteration.
     */
    public Sku[] fetchSkus() throws RemoteDataException {
        Call<SkuCatalog> call = service.getSkuDefinitions();
        Map<String, Sku> map = execute(call).getSkuDefs();
        return map.values().toArray(new Sku[0]);
    }

    /**
     * Sends the user info wrapped in a UserEnvelope through updateUser and returns the resulting
     * User.
     */
    public User sendRequestAndCheck(UserInfo userInfo) throws RemoteDataException {
        Call<User> call = service.updateUser(new UserEnvelope(userInfo));
        return execute(call);
    }

    /**
     * Wraps the user id and base64 data in a UserAvatar, uploads it with uploadData and returns
     * the server's ImageInfo.
     */
    public ImageInfo loginUser(String userId, String base64Avatar) throws RemoteDataException {
        UserAvatar image = new UserAvatar();
        image.setUserId(userId);
        image.setData(base64Avatar);
        Call<ImageInfo> call = service.uploadData(image);
        return execute(call);
    }

    /**
     * Looks up a device by pair code; the reply must hold exactly one Device.
     */
    public Device fetchDeviceByCode(String pairCode) throws RemoteDataException {
        Call<Device[]> call = service.getDevice(pairCode);
        ResultValidator<Device[]> validator = items -> items.length == 1;
        Device[] entities = executeChecked(call, validator);
        return entities[0];
    }

    public Account loadAccount() throws RemoteDataException {
        Call<Account> call = service.getAccount();
        return execute(call);
    }

    /**
     * The secret is hashed with the login. The sign-up carries the default time zone's ID (for
     * example "Europe/Paris"), the locale from DeviceInfo and the fixed product string. The user
     * and the device go out together as one UserDeviceRequest.
     */
    public AccountInfo createAccount(String credentials, String login, String secret, Device device) throws RemoteDataException {
        String hashed = PasswordHasher.hashIgnoreCase(secret, login);
        TimeZone timezone = java.util.Calendar.getInstance().getTimeZone();
        String locale = deviceInfo.getLocale();

        SignupRequest signUp = new SignupRequest(credentials, login, hashed,
                timezone.getID(), locale, "vew");

        UserDeviceRequest request = new UserDeviceRequest(signUp, device);

        Call<AccountInfo> call = service.updateAccount(request);
        return execute(call);
    }

    public Device[] fetchDevices() throws RemoteDataException {
        Call<Device[]> call = service.getDevices();
        return execute(call);
    }

    /**
     * Sends the device as a one-element list and returns the single Device body.
     */
    public Device registerDevice(Device device) throws RemoteDataException {
        List<Device> devices = Collections.singletonList(device);
        Call<Device> call = service.registerDevices(devices);
        return execute(call);
    }

    /**
     * Passes account and login to reassignDevice; only success is checked.
     */
    public void updateCredentials(String account, String login) throws RemoteDataException {
        Call call = service.reassignDevice(account, login);
        executeVoid(call);
    }

    /**
     * getUsers passes only non-null arrays here, because execute throws instead of returning null.
     */
    private List<User> filterActive(User[] items) {
        List<User> users = new ArrayList<>();
        for (User user : items) {
            if (user != null && user.getRetired() == null) {
                users.add(user);
            }
        }
        return users;
    }

    /**
     * Arguments go positionally to LoginWrapper's five-argument constructor. Traced through
     * AccountUpdate, password fills email, account fills password, encPriv fills new_password,
     * derivSecret fills acctkey.enc_priv and login fills acctkey.secret.
     */
    public void updateAccount(String password, String account, String encPriv, String derivSecret, String login) throws RemoteDataException {
        LoginWrapper wrapper = new LoginWrapper(password, account, encPriv, derivSecret, login);
        Call call = service.updateCredentials(wrapper);
        executeVoid(call);
    }

    /**
     * Arguments go positionally to LoginWrapper's four-argument constructor: credentials fills
     * email, login fills new_email, secret fills password and password fills upd_password. Nothing
     * is hashed here.
     */
    public void registerAccount(String credentials, String login, String secret, String password) throws RemoteDataException {
        LoginWrapper wrapper = new LoginWrapper(credentials, login, secret, password);
        Call call = service.updateCredentials(wrapper);
        executeVoid(call);
    }

    /**
     * Creates a user through registerUser with the info wrapped in a UserEnvelope.
     */
    public User sendRequest(UserInfo userInfo) throws RemoteDataException {
        Call<User> call = service.registerUser(new UserEnvelope(userInfo));
        return execute(call);
    }

    /**
     * Calls deleteUser with the given id; only the status is checked.
     */
    public void deleteDevice(String device) throws RemoteDataException {
        Call call = service.deleteUser(device);
        executeVoid(call);
    }

    /**
     * Submits the receipt through submitReceipt; only the status is checked.
     */
    public void linkDevice(PurchaseReceipt link) throws RemoteDataException {
        Call call = service.submitReceipt(link);
        executeVoid(call);
    }

    /**
     * The password argument is sent as the pair code, together with the device and the fixed
     * product string; the AuthSession reply is returned.
     */
    public AuthSession startSession(Device device, String password) throws RemoteDataException {
        PairRequest request = new PairRequest(device, "vew", password);
        Call<AuthSession> call = service.pairDevice(request);
        return execute(call);
    }

    /**
     * Like registerDevice, sends a one-element list and returns the single Device body.
     */
    public Device updateDevice(Device device) throws RemoteDataException {
        List<Device> devices = Collections.singletonList(device);
        Call<Device> call = service.updateDevices(devices);
        return execute(call);
    }

    /**
     * Wraps the status in a DeviceStatusEnvelope before sending it for the given device id.
     */
    public void setDeviceStatus(String device, DeviceStatus status) throws RemoteDataException {
        DeviceStatus.DeviceStatusEnvelope statusEnvelope = new DeviceStatus.DeviceStatusEnvelope(status);
        Call call = service.updateDeviceStatus(device, statusEnvelope );
        executeVoid(call);
    }

    /**
     * Returning false rejects a body, and executeChecked then throws UNEXPECTED_ERROR. The
     * validators in this class check array length with items.length == 1.
     */
    interface ResultValidator<T> {
        boolean validate(T response);
    }

}
