/*
 * Holds a user record that moves between JSON and code: Gson fills the fields from the snake_case
 * keys in the annotations, and the setters let callers build or change a user before sending it.
 * Timestamps are boxed Long values, so an absent key leaves null instead of 0. The type field is a
 * UserType enum, so its JSON form depends on how that enum is mapped.
 */
package com.ralbefen.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralbefen.network.model.types.UserType;

import java.util.ArrayList;
import java.util.List;

public class User {
    @SerializedName("account_id")
    @Expose
    private String accountId;

    @SerializedName("birthday")
    @Expose
    private String birthday;

    @SerializedName("created")
    @Expose
    private Long created;

    /**
     * Starts as an empty list, so a user built in code, or read from JSON without "devices", does
     * not start null; an explicit null in the JSON, or setDevices(null), still replaces it with
     * null.
     */
    @SerializedName("devices")
    @Expose
    private List<String> devices = new ArrayList<>();

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("gender")
    @Expose
    private String gender;

    /**
     * Boxed Long here, while UserImage keeps the same key as a primitive long.
     */
    @SerializedName("img_modified")
    @Expose
    private Long imgModified;

    @SerializedName("last_activity")
    @Expose
    private Long lastActivity;

    @SerializedName("password")
    @Expose
    private String password;

    @SerializedName("retired")
    @Expose
    private Long retired;

    /**
     * Boxed, so null means no schedule timestamp was sent, and setScheduleTs(null) clears it.
     */
    @SerializedName("schedule_ts")
    @Expose
    private Long scheduleTs;

    @SerializedName("time_zone")
    @Expose
    private String timeZone;

    /**
     * Null when the JSON has no "type"; getType passes that null through.
     */
    @SerializedName("type")
    @Expose
    private UserType type;

    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("user_name")
    @Expose
    private String userName;

    public String getAccountId() {
        return accountId;
    }

    public String getBirthday() {
        return birthday;
    }

    public Long getCreated() {
        return created;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setScheduleTs(Long scheduleTs) {
        this.scheduleTs = scheduleTs;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public Long getRetired() {
        return retired;
    }

    public Long getScheduleTs() {
        return scheduleTs;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public UserType getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setRetired(Long retired) {
        this.retired = retired;
    }

    public String getEmail() {
        return email;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public Long getImgModified() {
        return imgModified;
    }

    public Long getLastActivity() {
        return lastActivity;
    }

    public void setType(UserType type) {
        this.type = type;
    }

    public void setImgModified(Long imgModified) {
        this.imgModified = imgModified;
    }

    public void setLastActivity(Long lastActivity) {
        this.lastActivity = lastActivity;
    }

    /**
     * Returns the live list; adding to it changes this user's devices directly.
     */
    public List<String> getDevices() {
        return devices;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCreated(Long created) {
        this.created = created;
    }

    /**
     * Stores the given reference without copying it.
     */
    public void setDevices(List<String> devices) {
        this.devices = devices;
    }
}
