package com.calsato.vew.parent.ui.childprofile.components.barchart;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.device.Logger;

import androidx.transition.ChangeBounds;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import butterknife.ButterKnife;

import com.annimon.stream.Stream;

import com.calsato.vew.R;
import com.calsato.vew.injection.factory.ComponentRequester;
import com.ralbefen.architecture.LifecycleEventBus;
import com.ralbefen.architecture.Subject;
import com.ralbefen.network.remote.filter.category.FilterCategory;

import java.util.Collections;
import java.util.Map;

/**
 * Draws the state as five value labels whose widths scale with each count relative to the largest
 * one. bind must be called before render: it stores the root layout, fills the view fields through
 * ButterKnife and reads the bar width and animation resources. render starts a ChangeBounds
 * transition before it changes enabled flags and widths, so the layout change is animated.
 */
public class BarChartView implements Subject<BarChartState> {

  /**
   * These fields are filled by ButterKnife.bind in bind and stay null until then.
   */
  TextView mCustomValue;
  TextView mSexualValue;
  TextView mProfanityValue;
  TextView mViolenceValue;
  TextView mSubstanceValue;
  /**
   * The five category name labels; only their enabled flag changes.
   */
  View[] mLabels;

  private LifecycleEventBus component;
  private ConstraintLayout rootLayout;
  private float maxBarWidth;
  private float minBarWidth;
  /**
   * The minimum width for a bar whose value is above zero, so a small non-zero count still shows
   * as a visible bar.
   */
  private float alternativeMinBarWidth;
  private int animationDuration;

  BarChartView(LifecycleEventBus component) {
    this.component = component;
  }

  private void beginLabelTransition() {
    // The transition targets only the five value labels, so only their size and position changes
    // are animated.
    Transition transition = new ChangeBounds();
    transition.addTarget(R.id.tv_custom_value);
    transition.addTarget(R.id.tv_sexual_value);
    transition.addTarget(R.id.tv_profanity_value);
    transition.addTarget(R.id.tv_violence_value);
    transition.addTarget(R.id.tv_substance_value);
    transition.setDuration((long) animationDuration);
    // This must come before the width changes in render, because the delayed transition compares
    // the layout before and after them.
    TransitionManager.beginDelayedTransition(rootLayout, transition);
  }

  public void render(BarChartState state) {
    Logger.verbose("loading state: " + state);
    beginLabelTransition();
    setLabelsEnabled(state.isEnabled());

    Map<FilterCategory, Integer> categoryValues = state.getCategoryValues();
    // The enabled flags are already applied; returning here also keeps Collections.max in
    // updateBars from being called on an empty collection.
    if (categoryValues.size() == 0) {
      return;
    }
    updateBars(categoryValues);
  }

  private void setLabelsEnabled(boolean enabled) {
    // category labels
    for (View view : mLabels) {
      view.setEnabled(enabled);
    }

    // category value labels
    for (TextView view : categoryValueViews()) {
      view.setEnabled(enabled);
    }
  }

  private void updateBars(Map<FilterCategory, Integer> categoryValues) {
    // The largest count sets the full-width bar; all other bars are scaled against it.
    float maxValue = Collections.max(categoryValues.values());
    TextView view;
    float value;
    // Only the span above the minimum width is scaled, because barWidth adds minBarWidth back.
    float availableWidth = maxBarWidth - minBarWidth;
    for (Map.Entry<FilterCategory, Integer> entry : categoryValues.entrySet()) {
      FilterCategory category = entry.getKey();
      value = entry.getValue();
      int barWidth = barWidth(value, maxValue, availableWidth);
      // The cast cannot lose anything, since each value started out as an Integer.
      String label = String.valueOf((int) value);
      view = viewFor(category);
      view.setWidth(barWidth);
      view.setText(label);
    }
  }

  void bind(ConstraintLayout rootLayout) {
    this.rootLayout = rootLayout;
    ButterKnife.bind(this, rootLayout);
    Resources resources = rootLayout.getContext().getResources();
    // getDimension returns pixels, so all bar widths are in pixels.
    maxBarWidth = resources.getDimension(R.dimen.category_bar_max_width);
    minBarWidth = resources.getDimension(R.dimen.category_bar_min_width);
    alternativeMinBarWidth = resources.getDimension(R.dimen.category_bar_alternative_min_width);
    animationDuration = resources.getInteger(android.R.integer.config_mediumAnimTime);
  }

  /**
   * Calculates the width of the bar in pixels given a categoryValue, and the maximumValue
   * amongst all the categories as well as the maximum number of pixels alloted for width.
   */
  private int barWidth(float value, float max, float width) {
    // If the largest count is 0, every bar gets percentage 0 and so the minimum width, and there
    // is no division by zero.
    float percentage = max > 0 ? value / max : 0;

    // Example: max 200, min 20, so width 180; a value of 5 out of 10 gives 0.5 × 180 + 20 = 110. A
    // value of 1 out of 100 gives 21, which the alternative minimum (for example 40) then raises
    // to 40.
    int barWidth = (int) (percentage * width + minBarWidth);
    // if it has more than zero values, make sure it has a minimum width to draw
    return value > 0 ? (int) Math.max(barWidth, alternativeMinBarWidth) : barWidth;
  }

  private TextView[] categoryValueViews() {
    // This covers every FilterCategory constant, so a constant that viewFor does not handle makes
    // setLabelsEnabled throw.
    return Stream.of(FilterCategory.values())
        .map(this::viewFor)
        .toArray(TextView[]::new);
  }

  /**
   * Maps each of the five handled categories to its value label; any other category throws.
   */
  private TextView viewFor(FilterCategory category) {
    switch (category) {
      case PROFANITY:
        return mProfanityValue;
      case VIOLENCE:
        return mViolenceValue;
      case SEXUAL_CONTENT:
        return mSexualValue;
      case SUBSTANCE_ABUSE:
        return mSubstanceValue;
      case CUSTOM:
        return mCustomValue;
      default:
        throw new IllegalArgumentException("unknown category: " + category);
    }
  }

  public interface Factory extends ComponentRequester {

  }
}
