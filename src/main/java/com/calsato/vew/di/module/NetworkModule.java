/*
 * Dagger module that wires the network layer around ApiClient. Each ApiClient gets a fixed client
 * name and version string, the device model from Build.MODEL, and a wall-clock time source. The
 * RemoteApi, RemoteAuth, RemoteApi2 and Gson bindings are each read off an ApiClient.
 * ClockSkewHandler is exposed as the SessionTimer that ApiClient consumes.
 */
package com.calsato.vew.di.module;

import android.content.Context;
import android.os.Build;

import app.network.ApiClient;
import app.network.SessionTimer;

import com.calsato.vew.OverridableAccountInfo;
import com.calsato.vew.shared.ClockSkewHandler;
import com.google.gson.Gson;
import com.ralbefen.network.remote.RemoteApi;
import com.ralbefen.network.remote.RemoteApi2;
import com.ralbefen.network.remote.RemoteAuth;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Module
public class NetworkModule {

    @Provides
    ApiClient createEventLogger(Context context, OverridableAccountInfo appInfo, SessionTimer eventSink) {
        // Unscoped, so every binding that depends on ApiClient gets a newly built one.
        return new ApiClient(context, "Vew_Android", "1.3.0", Build.MODEL, () -> System.currentTimeMillis(), appInfo, eventSink);
    }

    @Provides
    RemoteApi createRemoteAccountApi(ApiClient apiClient) {
        return apiClient.getAccountApi();
    }

    @Provides
    RemoteAuth createRemoteDeviceApi(ApiClient apiClient) {
        return apiClient.getStorageApi();
    }

    @Provides
    RemoteApi2 createRemoteSyncApi(ApiClient apiClient) {
        return apiClient.getClientExchangeApi();
    }

    @Provides
    @Singleton
    OkHttpClient createOkHttpClient() {
        // The only @Singleton binding here; it is built with OkHttp's defaults.
        return new OkHttpClient.Builder().build();
    }

    @Provides
    Gson createGson(ApiClient eventLogger) {
        return eventLogger.getGson();
    }

    @Provides
    SessionTimer bindEventSink(ClockSkewHandler clockSkewHandler) {
        return clockSkewHandler;
    }

}
