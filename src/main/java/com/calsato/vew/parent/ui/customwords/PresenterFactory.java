/*
 * Builds a CustomWordsPresenter for a view given by the caller, resolving the context, glossary
 * repository, child settings repository and executor from their providers at build time, so each
 * presenter gets whatever the providers return at that moment.
 */
package com.calsato.vew.parent.ui.customwords;

import android.content.Context;

import com.calsato.vew.repository.ChildSettingsRepository;
import com.calsato.vew.repository.GlossaryRepository;

import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class PresenterFactory implements CustomWordsPresenter.PresenterComponent {
    private final Provider<Context> context;
    private final Provider<GlossaryRepository> repository;
    private final Provider<ChildSettingsRepository> useCases;
    private final Provider<Executor> executor;

    public PresenterFactory(Provider<Context> context, Provider<GlossaryRepository> repository,
                            Provider<ChildSettingsRepository> useCases,
                            Provider<Executor> executor) {
        this.context = context;
        this.repository = repository;
        this.useCases = useCases;
        this.executor = executor;
    }

    @Override
    public CustomWordsPresenter build(final CustomWordsView object) {
        // The view comes from the caller rather than a provider, which is why this is a builder
        // taking the view instead of a plain provider.
        return new CustomWordsPresenter(object, context.get(), repository.get(),
                useCases.get(), executor.get());
    }

}
