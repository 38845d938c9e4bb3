package com.calsato.vew.data;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;

import com.calsato.vew.di.DataPreferences;
import com.ralbefen.network.model.types.UserType;

/**
 * The signed-in session: account and device ids, the signing secret, user and user type. Kept in
 * the account data file of DataPreferences. The getters named after ClientConstants return what
 * the request headers and signature read.
 */
public class PreferencesStore {
    private static final String KEY_ACCOUNT_ID = "account_id";
    private static final String KEY_SECRET = "secret";
    private static final String KEY_SECRET_ID = "secret_id";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_PASSWORD_HASH = "password_hash";
    private static final String KEY_USER_TYPE = "user_type";
    private static final String KEY_SAMPLE_EXPIRY_SECS = "sample_expiry_secs";

    private final SharedPreferences prefs;
    private final SharedPreferences environment;

    private PreferencesStore(SharedPreferences prefs, SharedPreferences environment) {
        this.prefs = prefs;
        this.environment = environment;
    }

    public static PreferencesStore from(Context context) {
        return new PreferencesStore(DataPreferences.getAccountData(context),
                context.getSharedPreferences("environment_constants", Context.MODE_PRIVATE));
    }

    /**
     * The "s3_endpoint" setting (environment_constants) for an S3-compatible store, or null.
     */
    public String getS3Endpoint() {
        return environment.getString("s3_endpoint", null);
    }

    /**
     * The "pubsub_url" setting (environment_constants): where the pub/sub service answers which
     * devices are online, or null.
     */
    public String getPubSubUrl() {
        return environment.getString("pubsub_url", null);
    }

    /**
     * The account id, or null when nobody is logged in.
     */
    public String getAccountId() {
        return prefs.getString(KEY_ACCOUNT_ID, null);
    }

    public void setAccountId(String accountId) {
        putString(KEY_ACCOUNT_ID, accountId);
    }

    /**
     * The secret that keys the request signature.
     */
    public String getSecret() {
        return prefs.getString(KEY_SECRET, null);
    }

    public void setSecret(String secret) {
        putString(KEY_SECRET, secret);
    }

    /**
     * The secret id a paired child device received; null for a parent.
     */
    public String getSecretId() {
        return prefs.getString(KEY_SECRET_ID, null);
    }

    public void setSecretId(String secretId) {
        putString(KEY_SECRET_ID, secretId);
    }

    /**
     * The id of this device on the server.
     */
    public String getDeviceId() {
        return prefs.getString(KEY_DEVICE_ID, null);
    }

    public void setDeviceId(String deviceId) {
        putString(KEY_DEVICE_ID, deviceId);
    }

    public String getUserId() {
        return prefs.getString(KEY_USER_ID, null);
    }

    public void setUserId(String userId) {
        putString(KEY_USER_ID, userId);
    }

    public String getEmail() {
        return prefs.getString(KEY_EMAIL, null);
    }

    public void setEmail(String email) {
        putString(KEY_EMAIL, email);
    }

    public void setPasswordHash(String passwordHash) {
        putString(KEY_PASSWORD_HASH, passwordHash);
    }

    /**
     * UNKNOWN until a login or pairing stores the type.
     */
    public UserType getUserType() {
        return UserType.getUser(prefs.getInt(KEY_USER_TYPE, UserType.UNKNOWN.getType()));
    }

    public void setUserType(UserType userType) {
        prefs.edit().putInt(KEY_USER_TYPE, userType.getType()).apply();
    }

    /**
     * The stored user type, updated whenever it is written or cleared.
     */
    public LiveData<UserType> observeUserType() {
        return new UserTypeLiveData();
    }

    /**
     * How long the server keeps samples, in seconds; 0 until the config is fetched.
     */
    public int getSampleExpirySeconds() {
        return prefs.getInt(KEY_SAMPLE_EXPIRY_SECS, 0);
    }

    public void setSampleExpirySeconds(int seconds) {
        prefs.edit().putInt(KEY_SAMPLE_EXPIRY_SECS, seconds).apply();
    }

    /**
     * Removes the whole session (logout).
     */
    public void clear() {
        // Key by key rather than Editor.clear(): before Android 11 Editor.clear() tells the
        // listeners nothing, and observeUserType must see the type go.
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : prefs.getAll().keySet()) {
            editor.remove(key);
        }
        editor.apply();
    }

    private void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    private class UserTypeLiveData extends LiveData<UserType> {
        // SharedPreferences holds its listeners weakly, so this one is kept here.
        private final SharedPreferences.OnSharedPreferenceChangeListener listener =
                (sharedPreferences, key) -> {
                    if (key == null || KEY_USER_TYPE.equals(key)) {
                        setValue(getUserType());
                    }
                };

        @Override
        protected void onActive() {
            setValue(getUserType());
            prefs.registerOnSharedPreferenceChangeListener(listener);
        }

        @Override
        protected void onInactive() {
            prefs.unregisterOnSharedPreferenceChangeListener(listener);
        }
    }
}
