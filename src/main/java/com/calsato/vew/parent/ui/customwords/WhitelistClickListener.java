package com.calsato.vew.parent.ui.customwords;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards a click on the whitelist control to the view's changeToWhitelist.
 */
class WhitelistClickListener extends b_2 {
  final CustomWordsView_ViewBinding binding;
  final CustomWordsView view;

  WhitelistClickListener(CustomWordsView_ViewBinding binding, CustomWordsView view) {
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void a(View clickedView) {
    view.changeToWhitelist();
  }
}
