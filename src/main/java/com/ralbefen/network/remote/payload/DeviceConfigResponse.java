/*
 * Response wrapper that maps the JSON "device_config" key onto a DeviceConfig object, which
 * getDeviceConfig returns unchanged.
 */
package com.ralbefen.network.remote.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class DeviceConfigResponse
{
    @Expose
    @SerializedName( "device_config" )
    private DeviceConfig deviceConfig;

    public DeviceConfig getDeviceConfig()
    {
        return deviceConfig;
    }
}
