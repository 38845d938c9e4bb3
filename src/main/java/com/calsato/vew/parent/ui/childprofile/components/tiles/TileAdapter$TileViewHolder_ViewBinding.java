/*
 * Fills the tile view holder's fields with views from an inflated list_tile row and clears them
 * again. ButterKnife.bind in the holder's constructor reaches the constructor here, which finds
 * every view by id inside the row and throws if one is missing or has the wrong type. unbind nulls
 * the same fields and can succeed only once.
 */
package com.calsato.vew.parent.ui.childprofile.components.tiles;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsato.vew.R;

@SuppressWarnings("ALL")
public class TileAdapter$TileViewHolder_ViewBinding implements Unbinder {
  private TileAdapter.TileViewHolder target;

  public TileAdapter$TileViewHolder_ViewBinding(TileAdapter.TileViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used in the exception message when the id is absent or the view
    // cannot be cast.
    target.mThumbnailImageView = Utils.findRequiredViewAsType(source,
        R.id.iv_thumbnail,
        "field 'mThumbnailImageView'",
        ImageView.class);
    target.mVewNowIndicator = Utils.findRequiredViewAsType(source,
        R.id.iv_vew_now_indicator,
        "field 'mVewNowIndicator'",
        ImageView.class);
    target.mOverlay = Utils.findRequiredViewAsType(source,
        R.id.overlay,
        "field 'mOverlay'",
        ViewGroup.class);
    target.mTimeView = Utils.findRequiredViewAsType(source,
        R.id.tv_sample_time,
        "field 'mTimeView'",
        TextView.class);
    target.mDateView = Utils.findRequiredViewAsType(source,
        R.id.tv_date,
        "field 'mDateView'",
        TextView.class);
    // The category markers are held as plain views, so only their presence is checked, not a type;
    // the holder only toggles their visibility.
    target.mCustomCategory = Utils.findRequiredView(source,
        R.id.cat_custom,
        "field 'mCustomCategory'");
    target.mSexualCategory = Utils.findRequiredView(source,
        R.id.cat_sexual,
        "field 'mSexualCategory'");
    target.mProfanityCategory = Utils.findRequiredView(source,
        R.id.cat_profanity,
        "field 'mProfanityCategory'");
    target.mViolenceCategory = Utils.findRequiredView(source,
        R.id.cat_violence,
        "field 'mViolenceCategory'");
    target.mSubstanceCategory = Utils.findRequiredView(source,
        R.id.cat_substance,
        "field 'mSubstanceCategory'");
  }

  @Override
  public void unbind() {
    TileAdapter.TileViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the check above instead of
    // nulling the fields again.
    this.target = null;

    target.mThumbnailImageView = null;
    target.mVewNowIndicator = null;
    target.mOverlay = null;
    target.mTimeView = null;
    target.mDateView = null;
    target.mCustomCategory = null;
    target.mSexualCategory = null;
    target.mProfanityCategory = null;
    target.mViolenceCategory = null;
    target.mSubstanceCategory = null;
  }
}
