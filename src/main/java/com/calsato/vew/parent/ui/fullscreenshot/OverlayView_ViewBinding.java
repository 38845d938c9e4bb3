/*
 * Finds the overlay's five views by id and stores them in OverlayView's fields; each lookup throws
 * if the layout lacks that id or if the view has another type. unbind sets all five fields to null
 * and may be called only once.
 */
package com.calsato.vew.parent.ui.fullscreenshot;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsato.vew.R;

public class OverlayView_ViewBinding implements Unbinder {
  private OverlayView target;

  public OverlayView_ViewBinding(OverlayView target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mExpiresTitleView = Utils.findRequiredViewAsType(source, R.id.tv_expires_title, "field 'mExpiresTitleView'", TextView.class);
    target.mMatchesRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_matches, "field 'mMatchesRecyclerView'", RecyclerView.class);
    target.mDateTimeView = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'mDateTimeView'", TextView.class);
    target.mDeviceNameView = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'mDeviceNameView'", TextView.class);
  }

  @Override
  public void unbind() {
    OverlayView target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mExpiresTitleView = null;
    target.mMatchesRecyclerView = null;
    target.mDateTimeView = null;
    target.mDeviceNameView = null;
  }
}
