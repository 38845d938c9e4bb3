/*
 * Dagger factory for PresenterFactory: it holds the four dependency providers and, on each get,
 * wraps them in a new PresenterFactory without resolving any of them.
 */
package com.calsato.vew.parent.ui.customwords;

import android.content.Context;

import com.calsato.vew.repository.ChildSettingsRepository;
import com.calsato.vew.repository.GlossaryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class PresenterFactoryProvider implements Factory<PresenterFactory> {
    private final Provider<Context> context;
    private final Provider<GlossaryRepository> repository;
    private final Provider<ChildSettingsRepository> useCases;
    private final Provider<Executor> executor;

    public PresenterFactoryProvider(Provider<Context> context,
                                    Provider<GlossaryRepository> repository,
                                    Provider<ChildSettingsRepository> useCases,
                                    Provider<Executor> executor) {
        this.context = context;
        this.repository = repository;
        this.useCases = useCases;
        this.executor = executor;
    }

    /**
     * Static entry point used in place of the constructor; it adds no caching, so each call yields
     * a separate provider object.
     */
    public static PresenterFactoryProvider create(Provider<Context> context,
                                                  Provider<GlossaryRepository> repository,
                                                  Provider<ChildSettingsRepository> useCases,
                                                  Provider<Executor> executor) {
        return new PresenterFactoryProvider(context,
                repository,
                useCases,
                executor);
    }

    @Override
    public PresenterFactory get() {
        // Passes the providers themselves, not their values, so the dependencies are resolved
        // later, once per presenter, when PresenterFactory.build runs.
        return new PresenterFactory(context, repository, useCases, executor);
    }
}
