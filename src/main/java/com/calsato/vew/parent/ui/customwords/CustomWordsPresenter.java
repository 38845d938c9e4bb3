/*
 * Keeps the custom words form in one CustomWordsState held by LiveData and updates it as the user
 * types or switches between blacklist and whitelist. getStateLiveData has to run first: every
 * other state method reads through getCurrentState, which needs the state field to be set. The
 * LiveData merges the child's blacklist and whitelist word streams into that same mutable object.
 * Blacklist validation looks the word up in the glossary on the executor, then returns to the main
 * thread to check the child's list and set the error message.
 */
package com.calsato.vew.parent.ui.customwords;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import app.device.Logger;
import com.calsato.vew.R;
import com.calsato.vew.repository.ChildSettingsRepository;
import com.calsato.vew.repository.GlossaryRepository;
import com.calsato.vew.injection.factory.ComponentBuilder;
import com.ralbefen.architecture.Stream;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Executor;

public class CustomWordsPresenter implements Stream<CustomWordsState> {
    private CustomWordsView view;
    private Context context;
    private GlossaryRepository repository;
    private ChildSettingsRepository useCases;
    private Executor executor;
    private androidx.lifecycle.MutableLiveData<CustomWordsState> state;
    private Handler mainHandler;

    CustomWordsPresenter(final CustomWordsView _view, final Context _context,
                         final GlossaryRepository _repository,
                         final ChildSettingsRepository _useCases,
                         final Executor _executor) {

        view = _view;
        context = _context;
        repository = _repository;
        useCases = _useCases;
        executor = _executor;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public interface PresenterComponent extends ComponentBuilder<CustomWordsState, CustomWordsPresenter,
            CustomWordsView> {}

    public void bindLayout(final ConstraintLayout _parent) {
        view.bind(_parent);
    }

    public io.reactivex.Observable<CustomWordsView.CustomWordsEvent> getEvents() {
        return view.events();
    }

    /* package private */ void clearInput() {
        // Clears only the word; the error message stays until the next validation or mode change.
        final CustomWordsState _localState = getCurrentState();
        _localState.word = "";
        state.setValue(_localState);
    }

    /* package private */ void onWordChanged(final String _word) {
        final CustomWordsState _localState = getCurrentState();
        _localState.word = _word;
        state.setValue(_localState);
        if (_localState.mode == ListType.BLACKLIST) {
            validateBlacklistWord(_word);
        } else if (_localState.mode == ListType.WHITELIST) {
            validateWhitelistWord(_word);
        }
    }

    /* package private */ void setErrorMessage(final String _message) {
        final CustomWordsState _localState = getCurrentState();
        _localState.errorMessage = _message;
        state.setValue(_localState);
    }

    /* package private */ void renderState(final CustomWordsState _state) {
        Logger.verbose(_state.toString());
        view.render(_state);
    }

    private CustomWordsState getCurrentState() {
        final CustomWordsState _localState = state.getValue();
        if (_localState == null) {
            throw new IllegalStateException("State can never be null");
        }
        return _localState;
    }

    /* package private */ void setMode(final ListType _type) {
        final CustomWordsState _localState = getCurrentState();
        // Picking the current mode again does nothing, so the typed word and error survive a
        // repeated tap; a real switch clears both so an error meant for one list is not shown
        // against the other.
        if (_localState.mode == _type) {
            return;
        }
        _localState.mode = _type;
        _localState.word = "";
        _localState.errorMessage = "";
        state.setValue(_localState);
    }

    private CustomWordsState createInitialState() {
        return new CustomWordsState("", new ArrayList<>(0), new ArrayList<>(0),
                ListType.BLACKLIST, null);
    }

    /* package private */ ListType getMode() {
        return getCurrentState().mode;
    }

    /* package private */ LiveData<CustomWordsState> getStateLiveData(final String _childId) {
        // Only the first call's child id is used; later calls return the cached LiveData even when
        // given a different id.
        if (state == null) {
            state = createStateLiveData(_childId);
        }
        return state;
    }

    private androidx.lifecycle.MutableLiveData<CustomWordsState> createStateLiveData(final String _childId) {
        final androidx.lifecycle.MediatorLiveData<CustomWordsState> _state = new androidx.lifecycle.MediatorLiveData<>();
        // The source callbacks read through the state field, not _state; this holds because a
        // mediator only observes its sources while it has an active observer, which comes after
        // getStateLiveData has assigned the field.
        _state.setValue(createInitialState());
        // observeChildSettings fills blacklistWords and observeChildLabels fills whitelistWords;
        // each callback replaces only its own list.
        _state.addSource(useCases.observeChildSettings(_childId),
                _blacklistWords -> {
                    final CustomWordsState _localState = getCurrentState();
                    _localState.blacklistWords = _blacklistWords;
                    _state.setValue(_localState);
                });
        _state.addSource(useCases.observeChildLabels(_childId),
                _whitelistedWords -> {
                    final CustomWordsState _localState = getCurrentState();
                    _localState.whitelistWords = _whitelistedWords;
                    _state.setValue(_localState);
                });
        return _state;
    }


    private void validateBlacklistWord(final String _word) {
        executor.execute(() -> {
            // Check whether the glossary already knows _word
            final boolean _isBlaclistedWord = repository.getWord(_word) != null;
            runOnMainThread(() -> {
                final CustomWordsState _localState = getCurrentState();
                // Drops a stale result: if the user typed on or switched mode while the lookup
                // ran, the newer call sets the error instead. Example: the result for "ca" arrives
                // after the word is "cat", so it is ignored.
                if (!_localState.word.equals(_word) || _localState.mode != ListType.BLACKLIST) {
                    return;
                }
                // Check whether _word exists in the child list
                final boolean _containsWord = containsWord(_word, _localState.blacklistWords);
                // A word counts as a duplicate if the glossary knows it or the child's blacklist
                // holds it; the emoji check runs only when neither holds, and an empty string
                // clears the error.
                if (_isBlaclistedWord|| _containsWord) {
                    _localState.errorMessage =
                            context.getString(R.string.custom_words_form_error_already_exists);
                } else {
                    _localState.errorMessage = containsEmoji(_word) ?
                            context.getString(R.string.custom_words_form_error_no_emoji) : "";
                }
                state.setValue(_localState);
            });
        });
    }

    private void runOnMainThread(final Runnable _runnable) {
        // Runs inline when already on the main thread, so whitelist validation started from the UI
        // updates state at once; otherwise it is posted to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            _runnable.run();
        } else {
            mainHandler.post(_runnable);
        }
    }

    private void validateWhitelistWord(final String _word) {
        // No glossary lookup is needed here, so the executor is skipped, but the same stale-input
        // guard applies.
        runOnMainThread(() -> {
            final CustomWordsState _localState = getCurrentState();
            if (!_localState.word.equals(_word) || _localState.mode != ListType.WHITELIST) {
                return;
            }
            // Check whether _word exists in the child list
            final boolean _containsWord = containsWord(_word, _localState.whitelistWords);
            if (_containsWord) {
                _localState.errorMessage =
                        context.getString(R.string.custom_words_form_error_already_exists);
            } else {
                _localState.errorMessage = containsEmoji(_word) ?
                        context.getString(R.string.custom_words_form_error_no_emoji) : "";
            }
            state.setValue(_localState);
        });
    }

    private static boolean containsWord(final String _word, final Collection<String> _words) {
        // The input has runs of two or more spaces collapsed to one, then is trimmed and
        // lowercased, while list entries are only lowercased. Example: "  Bad   Word " becomes
        // "bad word" and matches an entry "Bad Word"; an entry stored with trailing spaces would
        // not match.
        final String wordToFind = _word.replaceAll("  +", " ").trim().toLowerCase();
        return com.annimon.stream.Stream.of(_words)
                .filter(_w -> _w.toLowerCase().equals(wordToFind))
                .findFirst()
                .isPresent();
    }

    private static boolean containsEmoji(final String _text) {
        final char[] _chars = _text.toCharArray();
        for (final char _char : _chars) {
            // Each UTF-16 char is checked on its own, so a character outside the basic plane is
            // seen as its two surrogate halves; a category of 19 or 28 from Character.getType
            // flags the text.
            final int _type = Character.getType(_char);
            if (_type == 19 || _type == 28) {
                return true;
            }
        }
        return false;
    }
}
