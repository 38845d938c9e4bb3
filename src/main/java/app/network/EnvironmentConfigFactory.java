package app.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnvironmentConfigFactory implements Factory<EnvironmentConfig> {

    private final Provider<Context> contextProvider;

    public EnvironmentConfigFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * Not cached: each get builds a new EnvironmentConfig around the context the provider returns.
     */
    @Override
    public EnvironmentConfig get() {
        return new EnvironmentConfig(contextProvider.get());
    }

    public static EnvironmentConfigFactory create(Provider<Context> contextProvider) {
        return new EnvironmentConfigFactory(contextProvider);
    }
}
