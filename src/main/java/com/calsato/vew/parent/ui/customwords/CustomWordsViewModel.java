/*
 * Runs the add-word use cases for a child through AsyncLiveData.runAsync with the held executor
 * and hands back each result as LiveData, so the caller observes the outcome instead of blocking.
 * addWord goes to the blacklist use case and listWords to the whitelist one; clearRepository asks
 * the glossary repository to refresh.
 */
package com.calsato.vew.parent.ui.customwords;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;

import com.calsato.vew.repository.GlossaryRepository;
import com.calsato.vew.usecases.AddWhitelistedWordUseCase;
import com.calsato.vew.usecases.BlacklistedWordUseCase;
import com.calsato.vew.util.AsyncLiveData;

import java.util.concurrent.Executor;

public class CustomWordsViewModel extends ViewModel {
    private final GlossaryRepository repository;
    private final Executor executor;
    private final BlacklistedWordUseCase addWordUseCase;
    private final AddWhitelistedWordUseCase listWordsUseCase;

    /* package private */ CustomWordsViewModel(final GlossaryRepository _repository,
                                               final Executor _executor,
                                               final BlacklistedWordUseCase _addWordUseCase,
                                               final AddWhitelistedWordUseCase _listWordUseCase) {
        repository = _repository;
        executor = _executor;
        addWordUseCase = _addWordUseCase;
        listWordsUseCase = _listWordUseCase;
    }

    /* package private */ LiveData<BlacklistedWordUseCase.BlacklistResult> addWord(
            final String _childId, final String _word) {
        return AsyncLiveData.runAsync(executor,
                () -> addWordUseCase.addBlacklistedWord(_childId, _word));
    }

    /* package private */ LiveData<AddWhitelistedWordUseCase.AddWordResult> listWords(
            final String _childId, final String _word) {
        // Calls addWhitelistedWord, so this adds the word to the child's whitelist and the
        // LiveData carries its AddWordResult.
        return AsyncLiveData.runAsync(executor,
                () -> listWordsUseCase.addWhitelistedWord(_childId, _word));
    }

    /* package private */ void clearRepository() {
        // Delegates to the repository's refreshAsync; no state held by this view model changes.
        repository.refreshAsync();}
}
