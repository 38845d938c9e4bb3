/*
 * Debounced click handler for the edit screen's delete icon that calls deleteWords on its
 * fragment, so a rapid double tap triggers only one call.
 */
package com.calsato.vew.parent.ui.customwordsedit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteClickListener extends DebouncingOnClickListener {
  final CustomWordsEditFragment_ViewBinding binding;
  final CustomWordsEditFragment fragment;

  DeleteClickListener(CustomWordsEditFragment_ViewBinding binding,
      CustomWordsEditFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View clickedView) {
    fragment.deleteWords();
  }
}
