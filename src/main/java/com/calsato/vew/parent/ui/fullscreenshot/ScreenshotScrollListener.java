package com.calsato.vew.parent.ui.fullscreenshot;

import androidx.recyclerview.widget.RecyclerView;

import com.calsato.vew.analytics.PropertyBuilder;

/**
 * Acts only when a swipe has settled, so a page is recorded once per stop rather than on every
 * scroll frame.
 */
class ScreenshotScrollListener extends RecyclerView.OnScrollListener {

  final FullScreenshotFragment mFragment;

  ScreenshotScrollListener(FullScreenshotFragment fragment) {
    mFragment = fragment;
  }

  @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    super.onScrollStateChanged(recyclerView, newState);

    //Only act once scrolling has ended.
    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
      return;
    }

    //Update the screen index
    int adapterIndex = mFragment.getCurrentPosition();

    //Index is -1 when no item is visible.
    if (adapterIndex == -1) {
      return;
    }

    //Mark this sample as viewed.
    mFragment.recordViewedSample(adapterIndex);

    //Update the overlay for the selected screenshot.
    mFragment.selectScreenshot(adapterIndex);

    // Sets the "Has Swiped" property again each time a page settles.
    PropertyBuilder builder = mFragment.mAnalytics.identify();
    builder.putBoolean("Has Swiped", true);
    builder.commit();
  }
}
