/*
 * Dagger factory that produces RemoteAuth. get() pulls a ResourceApi, a Gson and a NetworkMonitor
 * from its providers and passes them to the static create, which calls RemoteAuth's
 * package-private constructor. Nothing is cached here, so each get() asks every provider again and
 * builds a new RemoteAuth.
 */
package com.ralbefen.network.remote;

import app.device.NetworkMonitor;
import app.network.ResourceApi;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiClientFactory implements Factory<RemoteAuth> {
    private final Provider<ResourceApi> providerProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<NetworkMonitor> networkMonitorProvider;

    public ApiClientFactory(Provider<ResourceApi> providerProvider, Provider<Gson> gsonProvider,
                            Provider<NetworkMonitor> networkMonitorProvider) {
        this.providerProvider = providerProvider;
        this.gsonProvider = gsonProvider;
        this.networkMonitorProvider = networkMonitorProvider;
    }

    @Override
    public RemoteAuth get() {
        return create(providerProvider.get(), gsonProvider.get(), networkMonitorProvider.get());
    }

    public static RemoteAuth create(ResourceApi provider, Gson gson, NetworkMonitor networkMonitor) {
        return new RemoteAuth(provider, gson, networkMonitor);
    }

}
