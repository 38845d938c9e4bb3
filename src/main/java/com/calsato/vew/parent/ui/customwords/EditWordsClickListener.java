/*
 * Debounced click handler for the edit icon that forwards each accepted click to
 * CustomWordsView.editCustomWords.
 */
package com.calsato.vew.parent.ui.customwords;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditWordsClickListener extends DebouncingOnClickListener {
  final CustomWordsView_ViewBinding binding;

  final CustomWordsView view;

  EditWordsClickListener(CustomWordsView_ViewBinding binding,
      CustomWordsView presenter) {
    this.binding = binding;
    this.view = presenter;
  }

  @Override
  public void doClick(View view) {
    // The clicked View parameter goes unused; this.view is the CustomWordsView field.
    this.view.editCustomWords();
  }
}
