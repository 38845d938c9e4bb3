/*
 * Backs the edit screen: the two getters pass the repository's LiveData streams through unchanged,
 * blacklist words from observeChildSettings and whitelist words from observeChildLabels, while
 * deleteWords runs the removal use case through the executor and hands back its integer status as
 * LiveData.
 */
package com.calsato.vew.parent.ui.customwordsedit;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;

import com.calsato.vew.repository.ChildSettingsRepository;
import com.calsato.vew.parent.ui.customwords.ListType;
import com.calsato.vew.usecases.RemoveCustomWordsUseCase;
import com.calsato.vew.util.AsyncLiveData;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public class CustomWordsEditViewModel extends ViewModel {
    private final ChildSettingsRepository repository;
    private final Executor executor;
    private final RemoveCustomWordsUseCase deleteWordsUseCase;

    /* package private */ CustomWordsEditViewModel(final ChildSettingsRepository _repository,
                                                  final Executor _executor,
                                                  final RemoveCustomWordsUseCase _deleteWordsUseCase) {
        repository = _repository;
        executor = _executor;
        deleteWordsUseCase = _deleteWordsUseCase;
    }

    /* package private */ LiveData<List<String>> getBlacklistWords(final String _childId) {
        return repository.observeChildSettings(_childId);
    }

    /* package private */ LiveData<List<String>> getWhitelistWords(final String _childId) {
        return repository.observeChildLabels(_childId);
    }

    /* package private */ LiveData<Integer> deleteWords(final String _childId,
                                                        final Set<String> _words,
                                                        final ListType _type) {
        // The lambda captures the word set by reference, so the use case sees the set's contents
        // as they are when it runs, not as of this call.
        return AsyncLiveData.runAsync(executor,
                () -> deleteWordsUseCase.removeCustomWords(_childId, _words, _type));
    }
}
