package com.calsato.vew.parent.ui.childprofile.components.tiles;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells the view which date is on top each time the grid stops scrolling.
 */
class TileScrollListener extends RecyclerView.OnScrollListener {
  final TileView view;

  TileScrollListener(TileView view) {
    this.view = view;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      view.publishSelection();
    }
  }
}
