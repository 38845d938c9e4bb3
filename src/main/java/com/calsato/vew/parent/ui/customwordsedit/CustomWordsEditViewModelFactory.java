/*
 * Dagger factory for CustomWordsEditViewModel that keeps a provider for each of its three
 * dependencies and resolves them on every get, so each call builds a new view model.
 */
package com.calsato.vew.parent.ui.customwordsedit;

import com.calsato.vew.repository.ChildSettingsRepository;
import com.calsato.vew.usecases.RemoveCustomWordsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class CustomWordsEditViewModelFactory
        implements Factory<CustomWordsEditViewModel> {
    /**
     * Providers are stored unresolved, so scoping is up to the component that supplies them.
     */
    private final Provider<ChildSettingsRepository> repository;
    private final Provider<Executor> executor;
    private final Provider<RemoveCustomWordsUseCase> deleteWordsUseCase;

    public CustomWordsEditViewModelFactory(Provider<ChildSettingsRepository> repository,
                                           Provider<Executor> executor,
                                           Provider<RemoveCustomWordsUseCase> deleteWordsUseCase) {
        this.repository = repository;
        this.executor = executor;
        this.deleteWordsUseCase = deleteWordsUseCase;
    }

    /**
     * Static wrapper around the constructor with no caching; every call returns a separate
     * factory.
     */
    public static CustomWordsEditViewModelFactory create(Provider<ChildSettingsRepository> repository,
                                                         Provider<Executor> executor,
                                                         Provider<RemoveCustomWordsUseCase> deleteWordsUseCase) {
        return new CustomWordsEditViewModelFactory(repository,
                executor,
                deleteWordsUseCase);
    }

    @Override
    public CustomWordsEditViewModel get() {
        // Order must match the constructor: repository, executor, then the removal use case.
        return new CustomWordsEditViewModel(repository.get(),
                executor.get(),
                deleteWordsUseCase.get());
    }
}
