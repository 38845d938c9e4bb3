package com.calsato.vew.parent.ui.customwordsedit;

import com.calsato.vew.repository.ChildSettingsRepository;
import com.calsato.vew.usecases.RemoveCustomWordsUseCase;

import d.a.d_2;

import f.a.a_2;

import java.util.concurrent.Executor;

/**
 * Creates a new edit view model on each get and resolves all three providers at that moment.
 */
public final class CustomWordsEditViewModelFactory
        implements d_2<CustomWordsEditViewModel> {
    private final a_2<ChildSettingsRepository> repository;
    private final a_2<Executor> executor;
    private final a_2<RemoveCustomWordsUseCase> deleteWordsUseCase;

    public CustomWordsEditViewModelFactory(a_2<ChildSettingsRepository> repository,
                                           a_2<Executor> executor,
                                           a_2<RemoveCustomWordsUseCase> deleteWordsUseCase) {
        this.repository = repository;
        this.executor = executor;
        this.deleteWordsUseCase = deleteWordsUseCase;
    }

    public static CustomWordsEditViewModelFactory create(a_2<ChildSettingsRepository> repository,
                                                         a_2<Executor> executor,
                                                         a_2<RemoveCustomWordsUseCase> deleteWordsUseCase) {
        return new CustomWordsEditViewModelFactory(repository,
                executor,
                deleteWordsUseCase);
    }

    @Override
    public CustomWordsEditViewModel get() {
        // The order must match the constructor: repository, executor, then the delete use case.
        return new CustomWordsEditViewModel(repository.get(),
                executor.get(),
                deleteWordsUseCase.get());
    }
}
