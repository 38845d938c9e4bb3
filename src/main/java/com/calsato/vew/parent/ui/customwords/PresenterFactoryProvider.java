package com.calsato.vew.parent.ui.customwords;

import android.content.Context;

import com.calsato.vew.repository.ChildSettingsRepository;
import com.calsato.vew.repository.GlossaryRepository;

import d.a.d_2;

import f.a.a_2;

import java.util.concurrent.Executor;

/**
 * Provider of presenter factories. get returns a new PresenterFactory every time and passes the
 * providers along unresolved.
 */
public final class PresenterFactoryProvider implements d_2<PresenterFactory> {
    private final a_2<Context> context;
    private final a_2<GlossaryRepository> repository;
    private final a_2<ChildSettingsRepository> useCases;
    private final a_2<Executor> executor;

    public PresenterFactoryProvider(a_2<Context> context,
                                    a_2<GlossaryRepository> repository,
                                    a_2<ChildSettingsRepository> useCases,
                                    a_2<Executor> executor) {
        this.context = context;
        this.repository = repository;
        this.useCases = useCases;
        this.executor = executor;
    }

    /**
     * Static equivalent of the constructor, with the same argument order: context, glossary
     * repository, settings repository, executor.
     */
    public static PresenterFactoryProvider create(a_2<Context> context,
                                                  a_2<GlossaryRepository> repository,
                                                  a_2<ChildSettingsRepository> useCases,
                                                  a_2<Executor> executor) {
        return new PresenterFactoryProvider(context,
                repository,
                useCases,
                executor);
    }

    @Override
    public PresenterFactory get() {
        // The providers are handed over as they are, so nothing is resolved until build is called.
        return new PresenterFactory(context, repository, useCases, executor);
    }
}
