package app.network;

import android.net.ConnectivityManager;

import app.device.NetworkMonitor;
import app.network.interceptor.SignatureInterceptorFactory;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the network clients from one NetworkModule using Dagger's factory, DoubleCheck and
 * Preconditions helpers.
 */
public final class RemoteComponent implements RemoteProvider {

    private NetworkModule module;
    private ContextFactory contextFactory;
    private EnvironmentConfigFactory environmentConfigFactory;
    private SessionFactory clientInfoFactory;
    private NetworkMonitorFactory timerFactory;
    private SignatureInterceptorFactory interceptorFactory;
    private HttpClientFactory httpClientFactory;
    private Provider<Gson> gsonProvider;
    private Provider<AccountApi> accountApiProvider;
    private Provider<ClientExchangeApi> clientExchangeApiProvider;
    private Provider<ResourceApi> resourceApiProvider;

    /**
     * Each factory is created after every factory it takes as an argument, so reordering these
     * lines passes null dependencies.
     */
    private void initialize(Builder builder) {
        contextFactory = ContextFactory.create(builder.module);
        environmentConfigFactory = EnvironmentConfigFactory.create(contextFactory);
        clientInfoFactory = SessionFactory.create(builder.module);
        timerFactory = NetworkMonitorFactory.create(builder.module);
        interceptorFactory = SignatureInterceptorFactory.create(clientInfoFactory, timerFactory);
        httpClientFactory = HttpClientFactory.create(
                builder.module, interceptorFactory, clientInfoFactory, environmentConfigFactory);
        // DoubleCheck caches, so Gson and the three Retrofit APIs are built once per component.
        // The plain factories are not cached here.
        gsonProvider = DoubleCheck.provider(GsonFactory.create(builder.module));
        accountApiProvider = DoubleCheck.provider(AuthServiceFactory.create(
                builder.module, environmentConfigFactory, httpClientFactory, gsonProvider));
        module = builder.module;
        clientExchangeApiProvider = DoubleCheck.provider(UserServiceFactory.create(
                builder.module, environmentConfigFactory, httpClientFactory, gsonProvider));
        resourceApiProvider = DoubleCheck.provider(ApiServiceFactory.create(
                builder.module, gsonProvider, environmentConfigFactory));
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Connectivity manager and checker are built anew on every client request, not held by the
     * component.
     */
    private ConnectivityManager getConnectivityManager() {
        NetworkModule networkModule = module;
        return ConnectivityManagerFactory.proxyGetConnectivityManager(
                networkModule, ContextFactory.proxyGetContext(networkModule));
    }

    private NetworkMonitor getConnectivityChecker() {
        return NetworkStateFactory.proxyCreateNetworkState(module, getConnectivityManager());
    }

    /**
     * Each call returns a new AccountClient; only the cached API and Gson underneath are shared.
     */
    @Override
    public com.ralbefen.network.remote.RemoteApi getAccountApi() {
        return new com.ralbefen.network.remote.RemoteApi(
                accountApiProvider.get(),
                DeviceInfoFactory.proxyGetDeviceInfo(module),
                ConfigFactory.proxyGetConfig(module),
                getConnectivityChecker(),
                gsonProvider.get());
    }

    @Override
    public Gson getGson() {
        return gsonProvider.get();
    }

    @Override
    public com.ralbefen.network.remote.RemoteApi2 getClientExchangeApi() {
        return new com.ralbefen.network.remote.RemoteApi2(
                clientExchangeApiProvider.get(),
                gsonProvider.get(),
                getConnectivityChecker(),
                ConfigFactory.proxyGetConfig(module));
    }

    /**
     * Private, so instances come only from Builder.build.
     */
    private RemoteComponent(Builder builder) {
        initialize(builder);
    }

    @Override
    public com.ralbefen.network.remote.RemoteAuth getStorageApi() {
        return com.ralbefen.network.remote.ApiClientFactory.create(
                resourceApiProvider.get(), gsonProvider.get(), getConnectivityChecker());
    }

    public static final class Builder {

        private NetworkModule module;

        private Builder() {}

        /**
         * A null module is rejected here rather than at build.
         */
        public Builder setModule(NetworkModule module) {
            Preconditions.checkNotNull(module);
            this.module = module;
            return this;
        }

        /**
         * Fails with IllegalStateException when setModule was never called.
         */
        public RemoteProvider build() {
            if (module == null) {
                throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
            }
            return new RemoteComponent(this);
        }
    }
}
