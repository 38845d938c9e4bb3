package com.ralbefen.network.remote.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of vew.update_config: the configuration to store.
 */
public class ConfigUpdateRequest
{
    @Expose
    @SerializedName( "config" )
    private DeviceConfig config;

    public ConfigUpdateRequest(DeviceConfig config)
    {
        this.config = config;
    }
}
