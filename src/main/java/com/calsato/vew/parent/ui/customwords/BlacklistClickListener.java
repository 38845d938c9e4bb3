package com.calsato.vew.parent.ui.customwords;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards a click on the blacklist control to the view's changeToBlacklist.
 */
class BlacklistClickListener extends b_2 {
  final CustomWordsView_ViewBinding binding;
  final CustomWordsView view;

  BlacklistClickListener(CustomWordsView_ViewBinding binding, CustomWordsView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void a(View clickedView) {
    view.changeToBlacklist();
  }
}
