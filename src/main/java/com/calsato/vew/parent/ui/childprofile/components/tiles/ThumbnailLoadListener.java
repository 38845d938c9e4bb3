/*
 * Glide request listener that each sample bind in the tile adapter attaches to its thumbnail load,
 * keeping the holder and the timeline item so a failed load can be recorded on that item.
 */
package com.calsato.vew.parent.ui.childprofile.components.tiles;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.calsato.vew.ui.history.TimelineItem;

class ThumbnailLoadListener implements RequestListener<Drawable> {

  final TileAdapter.TileViewHolder holder;
  final TimelineItem sample;

  ThumbnailLoadListener(TileAdapter.TileViewHolder holder, TimelineItem sample) {
    this.holder = holder;
    this.sample = sample;
  }

  @Override
  public boolean onLoadFailed(GlideException e,
                              Object model,
                              Target<Drawable> target,
                              boolean isFirstResource) {

    // mark the sample when its thumbnail could not be loaded
    sample.setSelected(true);
    // False lets Glide go on with its normal failure handling on the target.
    return false;
  }

  @Override
  public boolean onResourceReady(Drawable resource,
                                 Object model,
                                 Target<Drawable> target,
                                 DataSource dataSource,
                                 boolean isFirstResource) {
    // False lets Glide hand the drawable to the target, so the image view shows it with the
    // request's cross-fade.
    return false;
  }
}
