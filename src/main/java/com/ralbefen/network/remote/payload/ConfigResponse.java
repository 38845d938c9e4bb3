package com.ralbefen.network.remote.payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ConfigResponse
{
    @Expose
    @SerializedName( "config" )
    private DeviceConfig config;

    /**
     * Null when "config" was absent from the response.
     */
    public DeviceConfig getConfig()
    {
        return config;
    }
}
