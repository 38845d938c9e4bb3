/*
 * Debounced click handler for the add-word button that forwards each accepted click to
 * CustomWordsView.addCustomWord.
 */
package com.calsato.vew.parent.ui.customwords;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddWordClickListener extends DebouncingOnClickListener {
  final CustomWordsView_ViewBinding binding;

  final CustomWordsView view;

  AddWordClickListener(CustomWordsView_ViewBinding binding,
      CustomWordsView presenter) {
    this.binding = binding;
    this.view = presenter;
  }

  @Override
  public void doClick(View view) {
    // The clicked View parameter goes unused; this.view is the CustomWordsView field.
    this.view.addCustomWord();
  }
}
