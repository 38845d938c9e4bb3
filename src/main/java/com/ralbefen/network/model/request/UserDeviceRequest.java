/*
 * Sign-up body that puts a SignupRequest under "user_obj" and a Device under "device_obj".
 * RemoteApi.createAccount builds one so the user and the device go out in a single call.
 */
package com.ralbefen.network.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralbefen.network.model.Device;
import com.ralbefen.network.model.SignupRequest;

public class UserDeviceRequest {

    @Expose @SerializedName("user_obj") private SignupRequest userObj;
    @Expose @SerializedName("device_obj") private Device deviceObj;

    public UserDeviceRequest(SignupRequest signup, Device device) {
        this.userObj = signup;
        this.deviceObj = device;
    }
}
