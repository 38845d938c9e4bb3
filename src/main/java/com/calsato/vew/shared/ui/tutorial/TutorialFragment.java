/*
 * Shows a three-page tutorial in a ViewPager, or skips it when the stored flag says it was already
 * completed. TutorialPagerAdapter supplies the pages. TutorialPageChangeListener moves the
 * selected indicator and sets completed once the last page is selected. tutorialPreferences must
 * be injected before onCreateView, which reads it first.
 */
package com.calsato.vew.shared.ui.tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calsato.vew.R;
import com.calsato.vew.analytics.EventBuilder;
import com.calsato.vew.base.BaseFragment;
import com.calsato.vew.data.UserFlagsStore;

public class TutorialFragment extends BaseFragment {

  ViewPager mViewPager;
  /**
   * Logs whether the user reached the last page ("completed") or left earlier ("skipped"). It then
   * stores the completed flag so that later visits skip the tutorial, and navigates with
   * animation.
   */
  void getStarted() {
    EventBuilder endEvent = analytics.startEvent("End Tutorials");
    endEvent.putString("Method", completed ? "completed tutorial" : "skipped tutorial");
    endEvent.send();
    tutorialPreferences.setTutorialComplete(true);
    navigateToDesignation(true);
  }
  View[] mIndicators;
  UserFlagsStore tutorialPreferences;
  boolean completed;
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
      Bundle savedInstanceState) {
    // On later visits no view is inflated, and navigation uses the no-animation action instead.
    if (tutorialPreferences.isTutorialComplete()) {
      navigateToDesignation(false);
      return null;
    }
    View view = inflater.inflate(R.layout.fragment_tutorial, container, false);
    bindViews(view);
    final PagerAdapter pagerAdapter = new TutorialPagerAdapter();
    mViewPager.setAdapter(pagerAdapter);
    mViewPager.addOnPageChangeListener(new TutorialPageChangeListener(this));
    resetIndicators();
    return view;
  }

  private void navigateToDesignation(boolean showAnimation) {
    if (showAnimation) {
      navigateTo(R.id.action_tutorial_to_designation, null, null);
    } else {
      navigateTo(R.id.action_tutorial_to_designation_no_animation, null, null);
    }
  }

  /**
   * Selects the page indicator with the given index and unselects all other page indicators.
   *
   * @param index the index to select.
   */
  void selectIndicator(int index) {
    // Example: index 1 gives indicator_1 the selected background and indicators 0 and 2 the
    // unselected one. An index outside the array leaves all of them unselected.
    for (int i = 0; i < mIndicators.length; i++) {
      mIndicators[i].setBackgroundResource((i == index) ?
          R.drawable.bg_indicator_selected :
          R.drawable.bg_indicator_unselected);
    }
  }

  /**
   * Resets the indicator state to the initial configuration of having the first one
   * selected.
   */
  private void resetIndicators() {
    selectIndicator(0);
  }
}
