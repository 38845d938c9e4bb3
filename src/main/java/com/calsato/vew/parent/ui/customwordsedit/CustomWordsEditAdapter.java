/*
 * List adapter for the edit screen that shows a child's words as checkboxes in sorted order and
 * tracks which ones are ticked. The selection set is shared with every row holder: toggling a box
 * adds or removes its text and reports the whole set to the SelectionListener. When a new word
 * list arrives, selections for words no longer present are dropped, and the listener is told only
 * when that drops something.
 */
package com.calsato.vew.parent.ui.customwordsedit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import com.calsato.vew.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CustomWordsEditAdapter extends RecyclerView.Adapter<CustomWordsEditAdapter.CustomWordHolder> {
    private List<String> words = new ArrayList<>();
    private Set<String> selectedWords = new HashSet<>();
    private SelectionListener selectionListener;

    /* package private */ CustomWordsEditAdapter(final SelectionListener _selectionListener) {
        selectionListener = _selectionListener;
    }

    /* package private */ Set<String> getSelectedWords() {
        // Returns the live set, not a copy, so a caller keeping it sees later toggles until
        // setWords replaces it.
        return selectedWords;
    }

    /* package private */ void setWords(final List<String> _words) {
        // Sorted in natural String order, which is case-sensitive: "Zebra" comes before "apple".
        words = Stream.of(_words).sorted().toList();
        final Set<String> _filteredSelectedWords = filterSelected(words, selectedWords);
        // filterSelected only removes entries, so a size change means a selected word vanished.
        // Example: selection {a, b} with new words [a, c] becomes {a} and the listener fires.
        if (_filteredSelectedWords.size() != selectedWords.size()) {
            selectedWords = _filteredSelectedWords;
            selectionListener.onSelectionChanged(selectedWords);
        }
        notifyDataSetChanged();
    }

    @Override
    public CustomWordHolder onCreateViewHolder(final ViewGroup _parent, final int _viewType) {
        final View _root = LayoutInflater.from(_parent.getContext())
                .inflate(R.layout.list_edit_custom_word, _parent, false);
        return new CustomWordHolder(_root);
    }

    @Override
    public void onBindViewHolder(final CustomWordHolder _holder, final int _position) {
        _holder.bind(words.get(_position));
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    private Set<String> filterSelected(final Collection<String> _validWords,
                                       final Set<String> _selectedWords) {
        return Stream.of(_selectedWords)
                .filter(_validWords::contains)
                .collect(Collectors.toSet());
    }

    /* package private */ interface SelectionListener {
        void onSelectionChanged(Set<String> _selectedWords);
    }

    class CustomWordHolder extends RecyclerView.ViewHolder {
        CheckBox mCustomWordView;

        /* package private */ CustomWordHolder(final View _itemView) {
            super(_itemView);
            ButterKnife.bind(this, _itemView);
        }

        /* package private */ void bind(final String _customWord) {
            mCustomWordView.setText(_customWord);
            // The checked state is set on every bind because a recycled row still shows the
            // previous word's checkbox state.
            final boolean _checked = selectedWords.contains(_customWord);
            mCustomWordView.setChecked(_checked);
        }

        /* package private */ void onCustomWordToggled() {
            final String _word = mCustomWordView.getText().toString();
            if (!mCustomWordView.isChecked()) {
                selectedWords.remove(_word);
            } else {
                selectedWords.add(_word);
            }
            selectionListener.onSelectionChanged(selectedWords);
        }
    }
}
