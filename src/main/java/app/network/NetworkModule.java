/*
 * Holds the app-wide values passed to its constructor and builds the networking objects from them.
 * It produces a Gson limited to @Expose fields, an OkHttpClient with header, signature and
 * host-rewrite interceptors, and the Retrofit services. AccountApi and ClientExchangeApi run over
 * the client passed in, while ResourceApi gets a bare client of its own. The package's factories
 * each call one method here and reject a null result.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;

import app.device.DeviceInfo;
import app.device.NetworkMonitor;
import app.network.interceptor.HeaderInterceptor;
import app.network.interceptor.SignatureInterceptor;
import app.network.interceptor.UrlRewriteInterceptor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralbefen.network.model.adapters.EUserTypeTypeAdapter;
import com.ralbefen.network.model.types.UserType;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

class NetworkModule {

    private final ClientConstants session;
    private final SessionTimer config;
    private final Context context;
    /**
     * Holds the TimeProvider constructor argument, exposed through getNetworkMonitor.
     */
    private final TimeProvider networkMonitor;
    private final String appVersion;
    private final String appName;
    private final String deviceType;

    public NetworkModule(Context context, String appName, String appVersion,
                         String deviceType, TimeProvider timeProvider, ClientConstants session,
                         SessionTimer config) {
        this.context = context;
        this.appName = appName;
        this.appVersion = appVersion;
        this.deviceType = deviceType;
        this.networkMonitor = timeProvider;
        this.session = session;
        this.config = config;
    }

    ClientConstants getSession() {
        return session;
    }

    Context getContext() {
        return context;
    }

    DeviceInfo getDeviceInfo() {
        return DeviceInfo.create(context);
    }

    public Gson getGson() {
        // Builds a new Gson on each call. Only fields marked @Expose are read or written, maps
        // whose keys serialize to JSON objects or arrays are written as arrays of key-value pairs,
        // and UserType goes through EUserTypeTypeAdapter.
        return new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .enableComplexMapKeySerialization()
                .registerTypeAdapter(UserType.class, new EUserTypeTypeAdapter())
                .create();
    }

    SessionTimer getConfig() {
        return config;
    }

    TimeProvider getNetworkMonitor() {
        return networkMonitor;
    }

    AccountApi createAuthService(EnvironmentConfig baseUrl, OkHttpClient httpClient, Gson gson) {
        // Retrofit throws IllegalArgumentException for a base URL whose path does not end in a
        // slash, so getBaseUrl must return a host root or a path ending in /.
        return new Retrofit.Builder()
                .baseUrl(baseUrl.getBaseUrl())
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(AccountApi.class);
    }

    ClientExchangeApi createUserService(EnvironmentConfig baseUrl, OkHttpClient httpClient, Gson gson) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl.getBaseUrl())
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(ClientExchangeApi.class);
    }

    ResourceApi createApiService(Gson gson, EnvironmentConfig baseUrl) {
        // Unlike the two services above, ResourceApi calls go through a plain OkHttpClient with no
        // interceptors. They therefore carry no User-Agent or device headers, no signature and no
        // host rewrite.
        return new Retrofit.Builder()
                .client(new OkHttpClient.Builder()
                        .build())
                .baseUrl(baseUrl.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(ResourceApi.class);
    }

    OkHttpClient createHttpClient(SignatureInterceptor signatureInterceptor,
                                  ClientConstants session, EnvironmentConfig baseUrlProvider) {
        Interceptor headerInterceptor = new HeaderInterceptor(appName, appVersion, deviceType, session);

        // Application interceptors run in the order added. The signature is computed before the
        // host rewrite, which works because only the path, query, body and date enter the
        // signature, not the host.
        return new OkHttpClient.Builder()
                .addInterceptor(headerInterceptor)
                .addInterceptor(signatureInterceptor)
                .addInterceptor(createUrlInterceptor(baseUrlProvider))
                .build();
    }

    ConnectivityManager getConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    NetworkMonitor createNetworkState(ConnectivityManager service) {
        return new NetworkMonitor(service);
    }

    private Interceptor createUrlInterceptor(EnvironmentConfig baseUrlProvider) {
        return new UrlRewriteInterceptor(baseUrlProvider);
    }
}
