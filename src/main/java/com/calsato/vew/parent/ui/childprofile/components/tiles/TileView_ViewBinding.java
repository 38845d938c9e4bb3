/*
 * Fills the tile view's recycler view and no-samples label by id within the container passed to
 * ButterKnife.bind in setupView, failing if either is missing; unbind nulls both fields, and a
 * second unbind throws.
 */
package com.calsato.vew.parent.ui.childprofile.components.tiles;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsato.vew.R;

@SuppressWarnings("ALL")
public class TileView_ViewBinding implements Unbinder {
  private TileView view;

  public TileView_ViewBinding(TileView view, View source) {
    this.view = view;

    view.mRecyclerView = Utils.findRequiredViewAsType(source,
        R.id.rv_thumbnails,
        "field 'mRecyclerView'",
        RecyclerView.class);
    view.mNoSamplesView = Utils.findRequiredViewAsType(source,
        R.id.tv_no_samples,
        "field 'mNoSamplesView'",
        TextView.class);
  }

  @Override
  public void unbind() {
    TileView view = this.view;
    if (view == null) throw new IllegalStateException("Bindings already cleared.");
    this.view = null;

    view.mRecyclerView = null;
    view.mNoSamplesView = null;
  }
}
