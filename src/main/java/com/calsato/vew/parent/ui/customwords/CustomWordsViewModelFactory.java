/*
 * Dagger factory that keeps one provider per dependency of CustomWordsViewModel and resolves them
 * all on each get, so every call builds a new view model from whatever the providers return then.
 * The static create only wraps the constructor.
 */
package com.calsato.vew.parent.ui.customwords;

import com.calsato.vew.repository.GlossaryRepository;
import com.calsato.vew.usecases.AddWhitelistedWordUseCase;
import com.calsato.vew.usecases.BlacklistedWordUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class CustomWordsViewModelFactory implements Factory<CustomWordsViewModel> {
    /**
     * Held as providers, not instances, so scoping is decided by the component that supplies them:
     * a scoped provider gives the same repository each time, an unscoped one a new one.
     */
    private final Provider<GlossaryRepository> repository;
    private final Provider<Executor> executor;
    private final Provider<BlacklistedWordUseCase> addWordUseCase;
    private final Provider<AddWhitelistedWordUseCase> listWordsUseCase;

    public CustomWordsViewModelFactory(Provider<GlossaryRepository> repository,
                                       Provider<Executor> executor,
                                       Provider<BlacklistedWordUseCase> addWordUseCase,
                                       Provider<AddWhitelistedWordUseCase> listWordsUseCase) {
        this.repository = repository;
        this.executor = executor;
        this.addWordUseCase = addWordUseCase;
        this.listWordsUseCase = listWordsUseCase;
    }

    public static CustomWordsViewModelFactory create(Provider<GlossaryRepository> repository,
                                                     Provider<Executor> executor,
                                                     Provider<BlacklistedWordUseCase> addWordUseCase,
                                                     Provider<AddWhitelistedWordUseCase> listWordsUseCase) {
        return new CustomWordsViewModelFactory(repository,
                executor,
                addWordUseCase,
                listWordsUseCase);
    }

    @Override
    public CustomWordsViewModel get() {
        // Argument order must match the view model constructor: repository, executor, blacklist
        // use case, whitelist use case; the two use cases have different types, so a swap would
        // not compile.
        return new CustomWordsViewModel(repository.get(),
                executor.get(),
                addWordUseCase.get(),
                listWordsUseCase.get());
    }
}
