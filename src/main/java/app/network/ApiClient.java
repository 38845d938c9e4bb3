package app.network;

import android.content.Context;

import com.google.gson.Gson;

public class ApiClient {

    private final RemoteProvider component;

    public ApiClient(
        Context context,
        String clientHeader,
        String accountHeader,
        String sourceHeader,
        TimeProvider timeHeader,
        ClientConstants constants,
        SessionTimer timer
    ) {
        // All arguments go into a single NetworkModule that backs the component for this
        // ApiClient's lifetime.
        NetworkModule module = new NetworkModule(
                context,
                clientHeader,
                accountHeader,
                sourceHeader,
                timeHeader,
                constants,
                timer
        );

        // build only throws for a missing module, which is always set here.
        component = RemoteComponent.builder()
                .setModule(module)
                .build();
    }

    /**
     * Each call builds a new client, while Gson and the Retrofit APIs stay shared through the
     * component.
     */
    public com.ralbefen.network.remote.RemoteApi2 getClientExchangeApi() {

        return component.getClientExchangeApi();
    }

    public com.ralbefen.network.remote.RemoteAuth getStorageApi() {

        return component.getStorageApi();
    }

    public com.ralbefen.network.remote.RemoteApi getAccountApi() {

        return component.getAccountApi();
    }

    public Gson getGson() {

        return component.getGson();
    }
}
