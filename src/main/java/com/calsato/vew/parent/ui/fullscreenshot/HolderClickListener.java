/*
 * Forwards clicks on a keyword match row to that row's holder; ButterKnife's
 * DebouncingOnClickListener drops repeat clicks that come in quick succession.
 */
package com.calsato.vew.parent.ui.fullscreenshot;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HolderClickListener extends DebouncingOnClickListener {

  /**
   * Stored here but never read in this class.
   */
  final MatchesAdapter$KeywordMatchHolder_ViewBinding binding;
  final MatchesAdapter.KeywordMatchHolder holder;

  HolderClickListener(MatchesAdapter$KeywordMatchHolder_ViewBinding binding,
      MatchesAdapter.KeywordMatchHolder holder) {
    super();
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    holder.onClick();
  }
}
