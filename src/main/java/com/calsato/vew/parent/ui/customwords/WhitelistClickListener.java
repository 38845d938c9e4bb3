/*
 * Debounced click handler that switches the custom words view to whitelist mode by calling
 * changeToWhitelist on the view it was built with.
 */
package com.calsato.vew.parent.ui.customwords;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WhitelistClickListener extends DebouncingOnClickListener {
  final CustomWordsView_ViewBinding binding;
  final CustomWordsView view;

  WhitelistClickListener(CustomWordsView_ViewBinding binding, CustomWordsView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View clickedView) {
    view.changeToWhitelist();
  }
}
