package com.calsato.vew.parent.ui.customwords;

import com.calsato.vew.repository.GlossaryRepository;
import com.calsato.vew.usecases.AddWhitelistedWordUseCase;
import com.calsato.vew.usecases.BlacklistedWordUseCase;

import d.a.d_2;

import f.a.a_2;

import java.util.concurrent.Executor;

/**
 * Creates a new CustomWordsViewModel on each get and resolves all four providers at that moment.
 */
public final class CustomWordsViewModelFactory implements d_2<CustomWordsViewModel> {
    private final a_2<GlossaryRepository> repository;
    private final a_2<Executor> executor;
    private final a_2<BlacklistedWordUseCase> addWordUseCase;
    private final a_2<AddWhitelistedWordUseCase> listWordsUseCase;

    public CustomWordsViewModelFactory(a_2<GlossaryRepository> repository,
                                       a_2<Executor> executor,
                                       a_2<BlacklistedWordUseCase> addWordUseCase,
                                       a_2<AddWhitelistedWordUseCase> listWordsUseCase) {
        this.repository = repository;
        this.executor = executor;
        this.addWordUseCase = addWordUseCase;
        this.listWordsUseCase = listWordsUseCase;
    }

    public static CustomWordsViewModelFactory create(a_2<GlossaryRepository> repository,
                                                     a_2<Executor> executor,
                                                     a_2<BlacklistedWordUseCase> addWordUseCase,
                                                     a_2<AddWhitelistedWordUseCase> listWordsUseCase) {
        return new CustomWordsViewModelFactory(repository,
                executor,
                addWordUseCase,
                listWordsUseCase);
    }

    @Override
    public CustomWordsViewModel get() {
        // The order must match the constructor: repository, executor, the blacklist use case, then
        // the whitelist use case.
        return new CustomWordsViewModel(repository.get(),
                executor.get(),
                addWordUseCase.get(),
                listWordsUseCase.get());
    }
}
