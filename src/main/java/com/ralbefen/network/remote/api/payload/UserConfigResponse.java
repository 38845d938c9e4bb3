package com.ralbefen.network.remote.api.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralbefen.network.remote.payload.DeviceConfig;

/**
 * Answer of vew.get_config: the child's own configuration.
 */
public class UserConfigResponse
{
    @Expose
    @SerializedName( "config" )
    private DeviceConfig config;

    public DeviceConfig getConfig()
    {
        return config;
    }
}
