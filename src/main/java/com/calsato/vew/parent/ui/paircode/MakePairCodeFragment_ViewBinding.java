/*
 * Connects MakePairCodeFragment's view fields to views found by id in the inflated layout and
 * attaches debounced click listeners to the two refresh views. The constructor fills the fields at
 * bind time, and unbind clears them along with the click listeners, so the fragment must not use
 * these fields after unbinding.
 */
package com.calsato.vew.parent.ui.paircode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsato.vew.R;
import com.google.android.material.tabs.TabLayout;

public class MakePairCodeFragment_ViewBinding implements Unbinder {
  private MakePairCodeFragment target;

  /**
   * Raw references to the clickable views, kept only so unbind can remove their listeners.
   */
  private View refreshTextView;
  private View refreshImageView;

  public MakePairCodeFragment_ViewBinding(MakePairCodeFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the layout or the view has the wrong
    // type, so layout changes must keep these ids and view types.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_instructions, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mSubtitleView = Utils.findRequiredViewAsType(source, R.id.tv_pair_subtitle, "field 'mSubtitleView'", TextView.class);
    target.mTimeRemainingView = Utils.findRequiredViewAsType(source, R.id.tv_time_remaining, "field 'mTimeRemainingView'", TextView.class);
    target.mPairCodeView = Utils.findRequiredViewAsType(source, R.id.tv_pair_code, "field 'mPairCodeView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'mRefreshTextView' and method 'onClickRefreshText'");
    target.mRefreshTextView = Utils.castView(view, R.id.tv_refresh, "field 'mRefreshTextView'", TextView.class);
    refreshTextView = view;
    view.setOnClickListener(new RefreshTextClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'mRefreshImageView' and method 'onClickRefreshImage'");
    target.mRefreshImageView = Utils.castView(view, R.id.iv_refresh, "field 'mRefreshImageView'", ImageView.class);
    refreshImageView = view;
    view.setOnClickListener(new RefreshImageClickListener(this, target));
  }

  @Override
  public void unbind() {
    MakePairCodeFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mViewPager = null;
    target.mTabLayout = null;
    target.mSubtitleView = null;
    target.mTimeRemainingView = null;
    target.mPairCodeView = null;
    target.mRefreshTextView = null;
    target.mRefreshImageView = null;

    // Removing the listeners drops their references to the fragment and to this binding.
    refreshTextView.setOnClickListener(null);
    refreshTextView = null;
    refreshImageView.setOnClickListener(null);
    refreshImageView = null;
  }
}
