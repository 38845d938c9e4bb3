/*
 * Forwards each edit of the new-word field to CustomWordsView.textChange as the full current text.
 * Only onTextChanged acts; the before and after callbacks are empty.
 */
package com.calsato.vew.parent.ui.customwords;

import android.text.Editable;
import android.text.TextWatcher;

class NewWordTextWatcher implements TextWatcher {
  final CustomWordsView_ViewBinding binding;

  final CustomWordsView view;

  NewWordTextWatcher(CustomWordsView_ViewBinding binding,
      CustomWordsView presenter) {
    this.binding = binding;
    this.view = presenter;
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Also fires for text set in code, such as render restoring the state's word.
    view.textChange(s);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void afterTextChanged(Editable s) {
  }
}
