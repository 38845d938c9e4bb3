package com.calsato.vew.shared.ui.tutorial;

import androidx.viewpager.widget.ViewPager;

/**
 * Listener for page changes that updates the state of the indicators.
 */
class TutorialPageChangeListener implements ViewPager.OnPageChangeListener {
  final TutorialFragment fragment;

  TutorialPageChangeListener(TutorialFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPageScrolled(int position, float offset, int offsetPixels) {
    // Nothing to do here.
  }

  @Override
  public void onPageSelected(int position) {
    // Uses the indicator count as the page count; the value is 2 with three indicators.
    if (position == fragment.mIndicators.length - 1) {
      fragment.completed = true;
    }
    fragment.selectIndicator(position);
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    // Nothing to do here.
  }
}
