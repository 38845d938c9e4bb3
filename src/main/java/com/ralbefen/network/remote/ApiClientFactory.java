package com.ralbefen.network.remote;

import app.device.NetworkMonitor;
import app.network.ResourceApi;

import com.google.gson.Gson;

import d.a.d_2;

public final class ApiClientFactory implements d_2<RemoteAuth> {

    /**
     * RemoteAuth's constructor is package-private; this public method is how other packages create
     * one.
     */
    public static RemoteAuth create(ResourceApi provider, Gson gson, NetworkMonitor networkMonitor) {
        return new RemoteAuth(provider, gson, networkMonitor);
    }

}
