/*
 * Binds TutorialFragment to its layout by filling mViewPager and mIndicators and sending
 * get-started clicks through GetStartedClickListener. unbind undoes all of this and throws if it
 * is called a second time.
 */
package com.calsato.vew.shared.ui.tutorial;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsato.vew.R;

public class TutorialFragment_ViewBinding implements Unbinder {
  private TutorialFragment target;

  private View getStartedButton;

  public TutorialFragment_ViewBinding(final TutorialFragment target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_tutorial_screens, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_get_started, "method 'getStarted'");
    getStartedButton = view;
    view.setOnClickListener(new GetStartedClickListener(this, target));
    // The three indicators are in index order 0, 1, 2, matching the pager's three pages and the
    // positions selectIndicator receives. Each lookup is required, so the array holds all three.
    target.mIndicators = Utils.arrayFilteringNull(Utils.findRequiredView(source, R.id.indicator_0, "field 'mIndicators'"), Utils.findRequiredView(source, R.id.indicator_1, "field 'mIndicators'"), Utils.findRequiredView(source, R.id.indicator_2, "field 'mIndicators'"));
  }

  @Override
  public void unbind() {
    TutorialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mIndicators = null;

    // Detaching the listener stops the button from keeping a reference to the fragment after
    // unbind.
    getStartedButton.setOnClickListener(null);
    getStartedButton = null;
  }
}
