/*
 * Holds one device's record in both directions: Gson fills the fields from the JSON keys named in
 * the annotations, and the setters let code build or adjust a device before it is written back
 * out. Numbers and flags use boxed types, so a key missing from the JSON leaves null rather than 0
 * or false, which lets callers tell "not sent" from a real zero. Getters and setters touch only
 * their own field and do no checking.
 */
package com.ralbefen.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Device {

    @SerializedName("account_id")
    @Expose
    private String accountId;
    @SerializedName("app")
    @Expose
    private String app;
    @SerializedName("app_version")
    @Expose
    private String appVersion;
    @SerializedName("device_id")
    @Expose
    private String deviceId;
    @SerializedName("display_name")
    @Expose
    private String displayName;
    @SerializedName("imei")
    @Expose
    private String imei;
    /**
     * Boxed Long: null means the JSON had no "last_activity" value, where a primitive would have
     * read 0.
     */
    @SerializedName("last_activity")
    @Expose
    private Long lastActivity;
    @SerializedName("make")
    @Expose
    private String make;
    /**
     * Three states: true, false, or null when the key was absent, so a null check is needed before
     * unboxing.
     */
    @SerializedName("management_removed")
    @Expose
    private Boolean managementRemoved;
    @SerializedName("meid")
    @Expose
    private String meid;
    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("model_name")
    @Expose
    private String modelName;
    @SerializedName("os")
    @Expose
    private String os;
    @SerializedName("os_version")
    @Expose
    private String osVersion;
    /**
     * Null when the key is absent; a caller that compares it as a primitive must check for null
     * first, or unboxing throws NullPointerException.
     */
    @SerializedName("retired")
    @Expose
    private Long retired;
    @SerializedName("serial")
    @Expose
    private String serial;
    /**
     * Raw integer from the JSON with no mapping to named values here; null if absent.
     */
    @SerializedName("type")
    @Expose
    private Integer type;
    @SerializedName("udid")
    @Expose
    private String udid;
    /**
     * Holds whatever list Gson or setUsers supplies; null if the key is absent.
     */
    @SerializedName("users")
    @Expose
    private List<String> users;
    @SerializedName("version")
    @Expose
    private String version;
    @SerializedName("fcm_token")
    @Expose
    private String fcmToken;
    @SerializedName("created")
    @Expose
    private Long created;

    public String getAccountId() {
        return accountId;
    }

    public String getApp() {
        return app;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getImei() {
        return imei;
    }

    public Long getLastActivity() {
        return lastActivity;
    }

    public String getMake() {
        return make;
    }

    public Boolean getManagementRemoved() {
        return managementRemoved;
    }

    public String getMeid() {
        return meid;
    }

    public String getModel() {
        return model;
    }

    public String getModelName() {
        return modelName;
    }

    public String getOs() {
        return os;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public Long getRetired() {
        return retired;
    }

    public String getSerial() {
        return serial;
    }

    public Integer getType() {
        return type;
    }

    public String getUdid() {
        return udid;
    }

    /**
     * Returns the stored list itself, not a copy, so edits by the caller show up in this device.
     */
    public List<String> getUsers() {
        return users;
    }

    public String getVersion() {
        return version;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public Long getCreated() {
        return created;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public void setMeid(String meid) {
        this.meid = meid;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Takes a boxed value, so passing null clears the field; whether a null field is then written
     * as null or left out depends on the Gson settings.
     */
    public void setCreated(Long created) {
        this.created = created;
    }

    public void setLastActivity(Long lastActivity) {
        this.lastActivity = lastActivity;
    }

    public void setRetired(Long retired) {
        this.retired = retired;
    }

    public void setManagementRemoved(Boolean managementRemoved) {
        this.managementRemoved = managementRemoved;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list change this device's users.
     */
    public void setUsers(List<String> users) {
        this.users = users;
    }
}
