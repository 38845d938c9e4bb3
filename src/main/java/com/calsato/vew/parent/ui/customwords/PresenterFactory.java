package com.calsato.vew.parent.ui.customwords;

import android.content.Context;

import com.calsato.vew.repository.ChildSettingsRepository;
import com.calsato.vew.repository.GlossaryRepository;

import f.a.a_2;

import java.util.concurrent.Executor;

/**
 * Keeps providers rather than resolved values. Each build resolves all four again, and the view is
 * supplied per call.
 */
public final class PresenterFactory implements CustomWordsPresenter.PresenterComponent {
    private final a_2<Context> context;
    private final a_2<GlossaryRepository> repository;
    private final a_2<ChildSettingsRepository> useCases;
    private final a_2<Executor> executor;

    public PresenterFactory(a_2<Context> context, a_2<GlossaryRepository> repository,
                            a_2<ChildSettingsRepository> useCases,
                            a_2<Executor> executor) {
        this.context = context;
        this.repository = repository;
        this.useCases = useCases;
        this.executor = executor;
    }

    @Override
    public CustomWordsPresenter build(final CustomWordsView object) {
        // Arguments follow the presenter constructor order: view, context, glossary repository,
        // settings repository, executor.
        return new CustomWordsPresenter(object, context.get(), repository.get(),
                useCases.get(), executor.get());
    }

}
