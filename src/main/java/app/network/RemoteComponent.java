package app.network;

import android.net.ConnectivityManager;

import app.device.ConnectivityChecker;
import app.network.interceptor.InterceptorFactory;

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
    private ProvideContextFactory contextFactory;
    private EnvironmentConfigFactory environmentConfigFactory;
    private ProvideClientInfoFactory clientInfoFactory;
    private ProvideTimerFactory timerFactory;
    private InterceptorFactory interceptorFactory;
    private ProvideHttpClientFactory httpClientFactory;
    private Provider<Gson> gsonProvider;
    private Provider<AccountApi> accountApiProvider;
    private Provider<ClientExchangeApi> clientExchangeApiProvider;
    private Provider<ResourceApi> resourceApiProvider;

    /**
     * Each factory is created after every factory it takes as an argument, so reordering these
     * lines passes null dependencies.
     */
    private void initialize(Builder builder) {
        contextFactory = ProvideContextFactory.create(builder.module);
        environmentConfigFactory = EnvironmentConfigFactory.create(contextFactory);
        clientInfoFactory = ProvideClientInfoFactory.create(builder.module);
        timerFactory = ProvideTimerFactory.create(builder.module);
        interceptorFactory = InterceptorFactory.create(clientInfoFactory, timerFactory);
        httpClientFactory = ProvideHttpClientFactory.create(
                builder.module, interceptorFactory, clientInfoFactory, environmentConfigFactory);
        // DoubleCheck caches, so Gson and the three Retrofit APIs are built once per component.
        // The plain factories are not cached here.
        gsonProvider = DoubleCheck.provider(ProvideGsonFactory.create(builder.module));
        accountApiProvider = DoubleCheck.provider(ProvideAccountApiFactory.create(
                builder.module, environmentConfigFactory, httpClientFactory, gsonProvider));
        module = builder.module;
        clientExchangeApiProvider = DoubleCheck.provider(ProvideClientExchangeApiFactory.create(
                builder.module, environmentConfigFactory, httpClientFactory, gsonProvider));
        resourceApiProvider = DoubleCheck.provider(ProvideResourceApiFactory.create(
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
        return ProvideConnectivityManagerFactory.provideConnectivityManager(
                networkModule, ProvideContextFactory.provideContext(networkModule));
    }

    private ConnectivityChecker getConnectivityChecker() {
        return ProvideConnectivityCheckerFactory.provideConnectivityChecker(module, getConnectivityManager());
    }

    /**
     * Each call returns a new AccountClient; only the cached API and Gson underneath are shared.
     */
    @Override
    public com.ralbefen.network.remote.AccountClient getAccountApi() {
        return new com.ralbefen.network.remote.AccountClient(
                accountApiProvider.get(),
                ProvideAccountParamsFactory.provideAccountParams(module),
                ProvideRequestParamsFactory.provideRequestParams(module),
                getConnectivityChecker(),
                gsonProvider.get());
    }

    @Override
    public Gson getGson() {
        return gsonProvider.get();
    }

    @Override
    public com.ralbefen.network.remote.ExchangeClient getClientExchangeApi() {
        return com.ralbefen.network.remote.ExchangeClientFactory.newExchangeClient(
                clientExchangeApiProvider.get(),
                gsonProvider.get(),
                getConnectivityChecker(),
                ProvideRequestParamsFactory.provideRequestParams(module));
    }

    /**
     * Private, so instances come only from Builder.build.
     */
    private RemoteComponent(Builder builder) {
        initialize(builder);
    }

    @Override
    public com.ralbefen.network.remote.StorageClient getStorageApi() {
        return com.ralbefen.network.remote.StorageClientFactory.newStorageClient(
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
