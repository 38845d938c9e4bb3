/*
 * Collects the user fields that UserEnvelope can wrap under "user_obj"; the class has only
 * setters, so code fills it and Gson writes it out.
 */
package com.ralbefen.network.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralbefen.network.model.types.UserType;

public class UserInfo {
    @SerializedName("user_name")
    @Expose
    private String userName;

    @SerializedName("birthday")
    @Expose
    private String birthday;

    @SerializedName("time_zone")
    @Expose
    private String timeZone;

    @SerializedName("gender")
    @Expose
    private String gender;

    /**
     * Unset fields stay null; whether they appear in the JSON as null or are left out depends on
     * the Gson instance's null settings.
     */
    @SerializedName("type")
    @Expose
    private UserType type;

    @SerializedName("user_id")
    @Expose
    private String userId;

    public void setType(UserType type) {
        this.type = type;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

}
