/*
 * Edit screen that lists one child's blacklist or whitelist words, chosen by the is_blacklist
 * argument, and lets the user tick words and delete them. Arguments are read in onCreate, before
 * onCreateView uses childId and isBlacklist to pick the header and the word stream. The adapter
 * reports selection changes back here to show or hide the delete icon, and deleteWords sends the
 * ticked set to the view model and reacts to the returned status code.
 */
package com.calsato.vew.parent.ui.customwordsedit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsato.vew.R;
import com.calsato.vew.analytics.CrashLogger;
import com.calsato.vew.base.BaseFragment;
import com.calsato.vew.parent.ui.customwords.ListType;

import java.util.Set;

public class CustomWordsEditFragment extends BaseFragment
        implements CustomWordsEditAdapter.SelectionListener {
    Toolbar mToolbar;

    ImageView mDeleteView;

    TextView mWordsHeader;

    TextView mWordsHeaderDescription;

    RecyclerView mRecyclerView;

    private CustomWordsEditAdapter adapter;
    private CustomWordsEditViewModel viewModel;
    private String childId;
    private boolean isBlacklist;

    private void readArguments() {
        final Bundle _arguments = getArguments();
        // Missing arguments are logged, not thrown; childId then stays null and isBlacklist keeps
        // its field default of false, so the screen falls into whitelist mode.
        if (_arguments == null) {
            CrashLogger.logException(new IllegalArgumentException(
                    "child_id not set for custom words edit screen"));
            return;
        }
        childId = _arguments.getString("child_id");
        // Defaults to blacklist when the key alone is absent, unlike the case with no arguments at
        // all.
        isBlacklist = _arguments.getBoolean("is_blacklist", true);
    }

    private void setupRecyclerView() {
        final Context _context = requireContext();
        adapter = new CustomWordsEditAdapter(this);
        final LinearLayoutManager _layoutManager = new LinearLayoutManager(_context);
        mRecyclerView.setLayoutManager(_layoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    /* package private */ void deleteWords() {
        final Set<String> _words = adapter.getSelectedWords();
        // The mode follows isBlacklist, so deletion targets the list this screen was opened for.
        final ListType _mode = isBlacklist ? ListType.BLACKLIST : ListType.WHITELIST;
        showLoading();
        viewModel.deleteWords(childId, _words, _mode)
                .observe(getViewLifecycleOwner(), _status -> {
                    hideLoading();
                    // Every status emission hides the loading overlay first; codes other than 0, 2
                    // and 3 all show the generic error.
                    switch (_status) {
                        // 0 means the words were deleted
                        case 0: logDeleteEvent(_mode); break;
                        case 2: showNoNetworkError(); break;
                        case 3: showServerError(); break;
                        default: showUnknownError();
                    }
                });
    }

    private void logDeleteEvent(final ListType _mode) {
        if (_mode == ListType.BLACKLIST) {
            // Only the two list types are tracked; any other mode records nothing.
            analytics.trackEvent("Delete Custom Keyword");
        } else if (_mode == ListType.WHITELIST) {
            analytics.trackEvent("Delete Whitelist - List");
        }
    }

    /**
     * Builds the bundle that readArguments parses; the key names and the boolean's meaning must
     * stay in step with it.
     */
    public static Bundle newArguments(final String _childId,
                                      final boolean _isBlacklist) {
        final Bundle _arguments = new Bundle();
        _arguments.putString("child_id", _childId);
        _arguments.putBoolean("is_blacklist", _isBlacklist);
        return _arguments;
    }

    @Override
    public void onCreate(final Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        readArguments();
        viewModel = createViewModel(CustomWordsEditViewModel.class);
    }


    @Override
    public View onCreateView(final LayoutInflater _inflater, final ViewGroup _container,
                             final Bundle _savedInstanceState) {
        final View _layout = _inflater.inflate(R.layout.fragment_custom_words_edit, _container, false);
        bindViews(_layout);
        addProgressOverlay((ViewGroup) _layout);
        final AppCompatActivity _activity = (AppCompatActivity) requireActivity();
        setUpToolbar(_activity, mToolbar);
        if (isBlacklist) {
            showBlacklistHeader();
        } else {
            showWhitelistHeader();
        }
        // The observer can only fire once the view lifecycle has started, which is after
        // setupRecyclerView below has created the adapter; the lambda reads the adapter field when
        // it runs, not when it is registered.
        if (isBlacklist) {
            viewModel.getBlacklistWords(childId)
                    .observe(getViewLifecycleOwner(), _words -> adapter.setWords(_words));
        } else {
            viewModel.getWhitelistWords(childId)
                    .observe(getViewLifecycleOwner(), _words -> adapter.setWords(_words));
        }
        setupRecyclerView();
        return _layout;
    }

    private void showWhitelistHeader() {
        mWordsHeader.setText(R.string.custom_words_whitelist);
        mWordsHeaderDescription.setText(R.string.custom_words_whitelist_description);
    }

    private void showBlacklistHeader() {
        mWordsHeader.setText(R.string.custom_words_blacklist);
        mWordsHeaderDescription.setText(R.string.custom_words_blacklist_description);
    }

    @Override
    public void onSelectionChanged(final Set<String> _selectedWords) {
        // INVISIBLE rather than GONE keeps the icon's space, so nothing around it shifts when the
        // first word is ticked.
        if (_selectedWords.size() > 0) {
            mDeleteView.setVisibility(View.VISIBLE);
        } else {
            mDeleteView.setVisibility(View.INVISIBLE);
        }
    }
}
