/*
 * Feeds a RecyclerView grid with a mixed list of date header tiles and screenshot sample tiles.
 * updateTiles takes a private key and a new list, diffs the list against the current one,
 * dispatches the changes and then swaps it in; holders use the stored key to build Glide thumbnail
 * URLs. indexOfDate and indexOfSample map a date or a session token plus screen position to an
 * adapter index for scrolling, and getDateAt maps an index back to a time. Holders clear their
 * Glide request when recycled.
 */
package com.calsato.vew.parent.ui.childprofile.components.tiles;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.device.Logger;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.Target;
import com.calsato.vew.R;
import com.calsato.vew.analytics.CrashLogger;
import com.calsato.vew.glide.EncryptedUrlFactory;
import com.calsato.vew.glide.GlideHelper;
import com.calsato.vew.ui.history.TimeFormatter;
import com.calsato.vew.ui.history.TimelineItem;
import com.ralbefen.network.remote.payload.CategoryCounts;
import com.ralbefen.network.remote.filter.category.FilterCategory;

import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

public class TileAdapter extends RecyclerView.Adapter<TileAdapter.TileViewHolder> {
  private ThumbnailClickListener listener;
  /**
   * Set by updateTiles and read by each sample bind; it is null before the first valid update,
   * when the tile list is still empty and nothing is bound.
   */
  private PrivateKey privateKey;
  private EncryptedUrlFactory thumbnailLoader;
  private List<TileItem> tiles = new ArrayList<>(0);

  TileAdapter(ThumbnailClickListener listener,
      EncryptedUrlFactory thumbnailLoader) {
    this.listener = listener;
    this.thumbnailLoader = thumbnailLoader;
  }

  void updateTiles(PrivateKey privateKey, List<TileItem> newTiles) {
    // Both checks run before any state changes, so a rejected update keeps the previous key and
    // tiles.
    if (privateKey == null || newTiles == null) {
      Logger.warn("Private key and Tiles collection must be non-null");
      return;
    }

    this.privateKey = privateKey;

    // The diff compares the current list with the new one, so it must run before tiles is
    // reassigned. The new list is then held by reference, so callers should not change it
    // afterwards.
    TileItem.TileDiffCallback differCallback = new TileItem.TileDiffCallback(tiles, newTiles);
    DiffUtil.DiffResult result = DiffUtil.calculateDiff(differCallback);
    result.dispatchUpdatesTo(this);
    tiles = newTiles;
  }

  /**
   * Returns milliseconds for the tile at position: local midnight of a date tile's day in the
   * default time zone, or a sample's record start time. Example: a date tile for a given day
   * returns that day's midnight.
   */
  long getDateAt(int position) {
    if (position >= tiles.size()) {
      throw new IllegalArgumentException("cannot get date from position; position exceeds size of data set");
    }

    TileItem tile = tiles.get(position);
    if (tile.hasDate()) {
      return tile.getDate().toDate().getTime();
    } else {
      return tile.getSample().getRecord().getStartTime();
    }
  }

  @Override
  public TileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
                              .inflate(R.layout.list_tile, parent, false);

    // clip the thumbnail to its rounded outline
    view.findViewById(R.id.iv_thumbnail)
        .setClipToOutline(true);

    return new TileViewHolder(view);
  }

  /**
   * Linear scan that skips date tiles and returns the first sample whose record token equals
   * matchSessionId and whose screen position equals matchPosition, or -1 if none does.
   */
  int indexOfSample(String matchSessionId, final int matchPosition) {
    int tileCount = tiles.size();

    for (int i = 0; i < tileCount; i++) {
      TileItem tile = tiles.get(i);
      if (tile.hasDate()) {
        continue;
      }

      TimelineItem sample = tile.getSample();
      String sessionId = sample.getRecord().getToken();
      if (sessionId.equals(matchSessionId) && sample.getPosition() == matchPosition) {
        return i;
      }
    }

    return -1;               // -1 means not found
  }

  /**
   * Expects date tiles in descending order. Returns an exact match on year, month and day. Otherwise
   * it returns the last date tile not earlier than the target. Example: for date tiles A > B > C
   * by date and a target between B and C, it returns B's index. It returns 0 when no date
   * tile qualifies.
   */
  int indexOfDate(long dateMillis) {
    LocalDate matchDate = new LocalDate(dateMillis);
    int position = 0;
    int tileCount = tiles.size();
    for (int i = 0; i < tileCount; i++) {
      TileItem tile = tiles.get(i);
      if (!tile.hasDate()) {
        continue;
      }

      LocalDate date = tile.getDate();
      if (date.getYear() == matchDate.getYear() &&
          date.getMonthOfYear() == matchDate.getMonthOfYear() &&
          date.getDayOfMonth() == matchDate.getDayOfMonth()) {
        // this tile date is exactly the date of interest
        position = i;
        break;
      }

      // Compares start-of-day instants; exact days have already broken out above. Example: tiles
      // 5/10, 5/8, 5/6 with target 5/7 leave position at the 5/8 index, then stop at 5/6.
      if (date.toDate().getTime() < matchDate.toDate()
                                        .getTime()) {
        // if the tile date is earlier than the date of interest, we went far enough;
        // the previous date tile is closest
        break;
      }

      position = i;
    }

    return position;
  }

  @Override
  public void onBindViewHolder(TileViewHolder holder, int position) {
    if (position > tiles.size()) {
      return;
    }

    holder.bind(tiles.get(position));
  }

  /**
   * Cancels the holder's Glide request so a reused row does not receive a late image for the
   * sample it showed before.
   */
  @Override
  public void onViewRecycled(TileViewHolder holder) {
    holder.clearThumbnail();
  }

  @Override
  public int getItemCount() {
    return tiles.size();
  }

  interface ThumbnailClickListener {
    void onClick(TimelineItem item, ImageView thumbnail);
  }

  /**
   * Inner, non-static holder so binding can reach the adapter's listener, key and URL factory. One
   * holder may show a date tile and later a sample tile, so each bind sets the visibility of the
   * thumbnail, overlay, live indicator, date label and category markers.
   */
  class TileViewHolder extends RecyclerView.ViewHolder {
    ImageView mThumbnailImageView;
    ImageView mVewNowIndicator;
    ViewGroup mOverlay;
    TextView mTimeView;
    TextView mDateView;
    View mCustomCategory;
    View mSexualCategory;
    View mProfanityCategory;
    View mViolenceCategory;
    View mSubstanceCategory;

    /**
     * Glide target of the latest thumbnail request, which clearThumbnail hands back to Glide; it
     * is null until the first sample bind.
     */
    Target target;

    TileViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    private void hideIndicators() {
      mThumbnailImageView.setVisibility(View.GONE);
      mVewNowIndicator.setVisibility(View.GONE);
      mOverlay.setVisibility(View.GONE);
    }

    private void hideCategories() {
      mCustomCategory.setVisibility(View.GONE);
      mSexualCategory.setVisibility(View.GONE);
      mProfanityCategory.setVisibility(View.GONE);
      mViolenceCategory.setVisibility(View.GONE);
      mSubstanceCategory.setVisibility(View.GONE);
    }

    private void showThumbnail() {
      mThumbnailImageView.setVisibility(View.VISIBLE);
      mOverlay.setVisibility(View.VISIBLE);
    }

    /**
     * First hides all markers, then shows one for each category with a positive count in the
     * record's summary at this sample's screen position. A null or empty summary array, an index
     * past its end or a null entry leave all markers hidden; the last two are also sent to the
     * crash logger. Example: PROFANITY 2 and VIOLENCE 0 show only the profanity marker.
     */
    private void showCategories(TimelineItem sample) {
      hideCategories();

      CategoryCounts[] summaries = sample.getRecord().getEvents();
      boolean hasSummaries = summaries != null && summaries.length != 0;
      if (!hasSummaries) {
        return;
      }

      final int currentIndex = sample.getPosition();
      boolean hasValidIndex = currentIndex < summaries.length;
      if (!hasValidIndex) {
        String annotation = "invalid OCR Summaries for " + sample.getRecord().getToken() + ". Length was "
            + summaries.length + " and screen index was " + currentIndex;
        CrashLogger.logException(new IllegalArgumentException(annotation));
        return;
      }

      final CategoryCounts summary = summaries[sample.getPosition()];
      if (summary == null) {
        String annotation = "invalid OCR Summary for " + sample.getRecord().getToken() + ". OCR Summary at index "
            + currentIndex + " was null.";
        CrashLogger.logException(new IllegalArgumentException(annotation));
        return;
      }

      for (Map.Entry<FilterCategory, Integer> entry : summary.getCategoryCounts()
                                                             .entrySet()) {
        final FilterCategory category = entry.getKey();
        final Integer categoryCount = entry.getValue();

        if (categoryCount != null && categoryCount > 0) {
          // prevent displaying categories with 0 matches in the thumbnail
          showCategory(category);

        }
      }
    }

    private void showCategory(final FilterCategory category) {
      View view = getCategoryView(category);
      if (view != null) {
        view.setVisibility(View.VISIBLE);
      }
    }

    /**
     * Null, and any category outside the five handled cases, give null so showCategory skips it;
     * unknown categories are also logged.
     */
    private View getCategoryView(final FilterCategory category) {
      if (category == null) {
        return null;
      }

      switch (category) {
        case CUSTOM:
          return mCustomCategory;
        case SEXUAL_CONTENT:
          return mSexualCategory;
        case PROFANITY:
          return mProfanityCategory;
        case VIOLENCE:
          return mViolenceCategory;
        case SUBSTANCE_ABUSE:
          return mSubstanceCategory;
        default:
          Logger.warn("cannot show unknown category: " + category);
      }

      return null;
    }

    private void setOverlay(TimelineItem sample) {
      if (sample.isPinned()) {
        mOverlay.setBackgroundResource(R.drawable.scrim_red);
      } else {
        mOverlay.setBackgroundResource(R.drawable.scrim_dark);
      }
    }

    private void setTimeText(TimelineItem sample) {
      Context context = mTimeView.getContext();
      String time = TimeFormatter.formatTime(sample, context);
      mTimeView.setText(time);

      // pick the largest preset text size that fits
      int[] fontSizes = context.getResources()
                               .getIntArray(R.array.sample_timestamp_text_sizes);
      TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(mTimeView, fontSizes, TypedValue.COMPLEX_UNIT_SP);
    }

    private void hideVewNowIndicator(TimelineItem sample) {
      sample.getRecord().getLocked();

      // the live indicator is currently always hidden
      mVewNowIndicator.setVisibility(View.GONE);
    }

    /**
     * Clears the last request through the request manager for the application context, the same
     * context bindSample loads with.
     */
    void clearThumbnail() {
      Context context = mThumbnailImageView.getContext()
                                     .getApplicationContext();
      GlideHelper.getRequestManager(context)
                 .clear(target);
    }

    void bind(TileItem tile) {
      if (tile.hasDate()) {
        bindDate(tile.getDate());
      } else {
        bindSample(tile.getSample());
      }
    }

    /**
     * Date tiles hide the thumbnail, overlay, indicator and category markers and show only the
     * label. Example: the seventh day of the third month renders as 3/7, since M and d print
     * without leading zeros.
     */
    private void bindDate(LocalDate date) {
      hideCategories();
      hideIndicators();
      mDateView.setVisibility(View.VISIBLE);

      String pattern = "M/d";
      String dateLabel = date.toString(pattern);
      mDateView.setText(dateLabel);
    }

    /**
     * Visibility is reset first, then the click handler and the thumbnail target are replaced, so
     * a reused holder keeps neither the previous sample's listener nor its request.
     */
    private void bindSample(TimelineItem sample) {
      showThumbnail();
      mDateView.setVisibility(View.GONE);

      mThumbnailImageView.setOnClickListener(v -> listener.onClick(sample, mThumbnailImageView));

      Context context = mThumbnailImageView.getContext()
                                     .getApplicationContext();
      com.bumptech.glide.load.model.GlideUrl url = thumbnailLoader.loadThumbnail(sample, privateKey);
      // The target is kept for clearThumbnail; DATA disk caching stores the fetched source data
      // before decoding, and the listener marks the sample if loading fails.
      target = GlideHelper.getRequestManager(context)
                          .load(url)
                          .listener(new ThumbnailLoadListener(this, sample))
                          .diskCacheStrategy(DiskCacheStrategy.DATA)
                          .transition(DrawableTransitionOptions.withCrossFade())
                          .into(mThumbnailImageView);

      hideVewNowIndicator(sample);
      setTimeText(sample);
      setOverlay(sample);
      showCategories(sample);
    }
  }

}
