package com.calsato.vew.factory;

import androidx.work.Worker;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each get() resolves the map again and builds a new MapWorkerFactory.
 */
public final class MapWorkerFactoryFactory implements Factory<MapWorkerFactory> {
    private final Provider<Map<Class<? extends Worker>, Provider<WorkerCreator>>> creatorsProvider;

    public MapWorkerFactoryFactory(Provider<Map<Class<? extends Worker>, Provider<WorkerCreator>>> creatorsProvider) {
        this.creatorsProvider = creatorsProvider;
    }

    /**
     * Lets callers supply the map directly, without a provider.
     */
    public static MapWorkerFactory newInstance(Map<Class<? extends Worker>, Provider<WorkerCreator>> creators) {
        return new MapWorkerFactory(creators);
    }

    @Override
    public MapWorkerFactory get() {
        return newInstance(creatorsProvider.get());
    }
}
