package com.calsato.vew.parent.ui.customwordsedit;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards a delete icon click to the fragment's deleteWords.
 */
class DeleteClickListener extends b_2 {
  final CustomWordsEditFragment_ViewBinding binding;
  final CustomWordsEditFragment fragment;

  DeleteClickListener(CustomWordsEditFragment_ViewBinding binding,
      CustomWordsEditFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void a(View clickedView) {
    fragment.deleteWords();
  }
}
