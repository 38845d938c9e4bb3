/*
 * Binds ChildProfileFragment's view fields and click handlers to a layout and clears them again.
 * The constructor looks up each view by id, writes it into the fragment's package-private fields,
 * then attaches debouncing listeners that call onChildInfoClicked and onCustomWordsClicked. unbind
 * reverses this, nulling the fragment fields and removing the listeners; the two clickable views
 * are kept here only so their listeners can be removed.
 */
package com.calsato.vew.parent.ui.childprofile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsato.vew.R;
import com.google.android.material.appbar.AppBarLayout;

public class ChildProfileFragment_ViewBinding implements Unbinder {
  private ChildProfileFragment target;

  private View settingsView;

  private View customWordsView;

  public ChildProfileFragment_ViewBinding(final ChildProfileFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'mRootView'", ConstraintLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mAvatar'", ImageView.class);
    target.mNameView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameView'", TextView.class);
    target.mUserDetailConstraintLayout = Utils.findRequiredViewAsType(source, R.id.cl_user_detail, "field 'mUserDetailConstraintLayout'", ConstraintLayout.class);
    target.mBarChartConstraintLayout = Utils.findRequiredViewAsType(source, R.id.cl_bar_chart, "field 'mBarChartConstraintLayout'", ConstraintLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.abl_appbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coord_user_detail_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_settings, "method 'onChildInfoClicked'");
    settingsView = view;
    view.setOnClickListener(new SettingsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_custom_words, "method 'onCustomWordsClicked'");
    customWordsView = view;
    view.setOnClickListener(new CustomWordsClickListener(this, target));
  }

  @Override
  public void unbind() {
    ChildProfileFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mAvatar = null;
    target.mNameView = null;
    target.mUserDetailConstraintLayout = null;
    target.mBarChartConstraintLayout = null;
    target.mAppBarLayout = null;
    target.mCoordinatorLayout = null;

    // Removing the listeners drops the views' references back to the fragment.
    settingsView.setOnClickListener(null);
    settingsView = null;
    customWordsView.setOnClickListener(null);
    customWordsView = null;
  }
}
