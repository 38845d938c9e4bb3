/*
 * Connects RemovalInfoFragment to its layout: it fills the tab and pager fields and sends clicks
 * on the done view to onDone. unbind undoes all of this.
 */
package com.calsato.vew.parent.ui.shared.removalinfo;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsato.vew.R;
import com.google.android.material.tabs.TabLayout;

public class RemovalInfoFragment_ViewBinding implements Unbinder {
  private RemovalInfoFragment target;

  private View doneView;

  public RemovalInfoFragment_ViewBinding(final RemovalInfoFragment target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_instructions, "field 'mViewPager'", ViewPager.class);
    // findRequiredView throws if the layout has no tv_done; the text names onDone in that error.
    view = Utils.findRequiredView(source, R.id.tv_done, "method 'onDone'");
    // Kept so that unbind can detach the listener, which holds the fragment.
    doneView = view;
    view.setOnClickListener(new DoneClickListener(this, target));
  }

  @Override
  public void unbind() {
    RemovalInfoFragment target = this.target;
    // Each binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    doneView.setOnClickListener(null);
    doneView = null;
  }
}
