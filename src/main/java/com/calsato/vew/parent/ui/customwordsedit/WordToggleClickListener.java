/*
 * Debounced click handler for a word row's checkbox that forwards each accepted click to the
 * holder's onCustomWordToggled, which reads the box's new checked state and updates the shared
 * selection set.
 */
package com.calsato.vew.parent.ui.customwordsedit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WordToggleClickListener extends DebouncingOnClickListener {
  final CustomWordsEditAdapter$CustomWordHolder_ViewBinding binding;
  final CustomWordsEditAdapter.CustomWordHolder holder;

  WordToggleClickListener(CustomWordsEditAdapter$CustomWordHolder_ViewBinding binding,
      CustomWordsEditAdapter.CustomWordHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View clickedView) {
    holder.onCustomWordToggled();
  }
}
