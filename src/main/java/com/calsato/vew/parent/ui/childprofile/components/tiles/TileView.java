/*
 * Shows a child's screenshot samples as a grid of tiles with date headers and reports user actions
 * on an event bus. setupView must run before the other methods, since it binds the views and
 * creates the adapter and grid layout manager that they use. render filters the state's tiles and
 * hands them, with the key, to the adapter. Scroll requests find positions through the adapter,
 * and taps, date scrolls and publishSelection post TileEvent objects on the bus.
 */
package com.calsato.vew.parent.ui.childprofile.components.tiles;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.calsato.vew.R;
import com.calsato.vew.analytics.CrashLogger;
import com.calsato.vew.glide.EncryptedUrlFactory;
import com.calsato.vew.injection.factory.ComponentRequester;
import com.calsato.vew.parent.ui.childprofile.SpacingItemDecoration;
import com.calsato.vew.parent.ui.childprofile.components.footer.FilterCategory;
import com.calsato.vew.ui.history.TimelineItem;
import com.ralbefen.architecture.Event;
import com.ralbefen.architecture.LifecycleEventBus;
import com.ralbefen.architecture.Subject;
import com.ralbefen.network.remote.payload.CategoryCounts;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.LocalDate;

public class TileView implements Subject<TileState> {
  RecyclerView mRecyclerView;
  TextView mNoSamplesView;

  private TileAdapter adapter;
  private LifecycleEventBus eventBus;
  private EncryptedUrlFactory loader;

  /**
   * Kept from setupView for publishSelection; scrollToDate reads the manager from the recycler
   * view instead.
   */
  private GridLayoutManager layoutManager;

  TileView(LifecycleEventBus eventBus,
           EncryptedUrlFactory loader) {
    this.eventBus = eventBus;
    this.loader = loader;
  }

  public void scrollToDate(LocalDate date) {
    // The date becomes local midnight in milliseconds, which indexOfDate turns back into a day;
    // when no date tile qualifies it returns 0, the top of the list.
    long dateMillis = date.toDate()
                          .getTime();
    int position = adapter.indexOfDate(dateMillis);

    GridLayoutManager layoutManager = (GridLayoutManager) mRecyclerView.getLayoutManager();
    if (layoutManager != null) {
      scrollTo(layoutManager, position, date);

    } else {
      String annotation = "cannot scroll; no layout manager attached to thumbnail recycler view";
      CrashLogger.logException(new IllegalStateException(annotation));
    }
  }

  public void scrollToSample(String sessionId, final int screenIndex) {
    int index = adapter.indexOfSample(sessionId, screenIndex);
    // A sample that is absent, for example because render filtered it out, leaves the scroll
    // position unchanged.
    if (index != -1) {
      mRecyclerView.scrollToPosition(index);
    }
  }

  public void render(TileState state) {
    List<TileItem> all = state.tiles;
    // Visibility follows the unfiltered count, so when the filters hide every sample, the grid
    // stays visible with only its date tiles instead of showing the no-samples text.
    boolean hasTiles = all.size() > 0;
    setHasSamples(hasTiles);

    List<TileItem> tiles = filterTiles(all, state.onlineIds, state.statuses);
    adapter.updateTiles(state.key, tiles);
  }

  public io.reactivex.Observable<TileEvent> events() {
    return eventBus.getStream(TileEvent.class);
  }

  public void setupView(ViewGroup container) {
    final Context context = container.getContext();

    ButterKnife.bind(this, container);

    adapter = new TileAdapter(this::publishThumbnailClick, loader);

    int dimension = (int) context.getResources()
                                      .getDimension(R.dimen.tile_padding);

    int spanCount = context.getResources()
                                 .getInteger(R.integer.tile_column_count);
    layoutManager = new GridLayoutManager(context, spanCount, LinearLayoutManager.VERTICAL, false);

    // Scrollbar size is estimated from spans rather than from the item count.
    layoutManager.setUsingSpansToEstimateScrollbarDimensions(true);

    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    mRecyclerView.addItemDecoration(new SpacingItemDecoration(dimension));
    // This animator replaces the one set above, so changed items skip the cross-fade.
    mRecyclerView.setItemAnimator(new TileItemAnimator());
    // The same tile_padding value pads the list edges and is given to the spacing decoration
    // between items.
    mRecyclerView.setPadding(dimension, dimension, dimension, dimension);
    mRecyclerView.setAdapter(adapter);
    mRecyclerView.addOnScrollListener(new TileScrollListener(this));
  }

  private void setHasSamples(boolean hasSamples) {
    if (hasSamples) {
      mRecyclerView.setVisibility(View.VISIBLE);
      mNoSamplesView.setVisibility(View.GONE);
    } else {
      mRecyclerView.setVisibility(View.INVISIBLE);
      mNoSamplesView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * A zero offset aligns the target tile with the top edge; the event carries the requested date,
   * not the date of the tile the list landed on.
   */
  private void scrollTo(LinearLayoutManager layoutManager, final int position, final LocalDate date) {
    layoutManager.scrollToPositionWithOffset(position, 0);
    eventBus.post(TileEvent.class, new ScrollToDateEvent(date));
  }

  private void publishThumbnailClick(TimelineItem sample, ImageView thumbnail) {
    eventBus.post(TileEvent.class, new ThumbnailClickEvent(sample, thumbnail));
  }

  /**
   * Posts the date of the first visible tile, or a null date when nothing is visible; for a sample
   * tile this is the day containing its record start time.
   */
  final void publishSelection() {
    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

    LocalDate date = null;
    if (firstVisibleItem != RecyclerView.NO_POSITION) {
      long firstVisibleDate = adapter.getDateAt(firstVisibleItem);
      date = new LocalDate(firstVisibleDate);
    }

    eventBus.post(TileEvent.class, new ScrollToDateEvent(date));
  }

  /**
   * Date tiles always pass. A sample passes only when its record's package name is not in
   * onlineIds and its summary at the sample's screen position matches the selected statuses; a
   * missing array or an out-of-range position counts as no summary.
   */
  private List<TileItem> filterTiles(final List<TileItem> tiles,
                                     final Set<String> onlineIds,
                                     final Set<FilterCategory> statuses) {
    return com.annimon.stream.Stream.of(tiles)
            .filter((TileItem tile) -> {
              if (tile.hasDate()) {
                return true;
              } else {
                String deviceId = tile.getSample()
                                      .getRecord()
                                      .getPackageName();

                int position = tile.getSample()
                                   .getPosition();

                CategoryCounts[] summaries = tile.getSample()
                                      .getRecord().getEvents();
                CategoryCounts summary = null;
                if (summaries != null && summaries.length > position) {
                  summary = summaries[position];
                }
                boolean online = onlineIds.contains(deviceId);
                boolean matchesFilter = matchesFilter(summary, statuses);
                return !online && matchesFilter;
              }
            })
            .toList();
  }

  /**
   * Matches when any selected status has a positive count. With no counts, or with all counts null
   * or zero, only NONE matches. Example: VIOLENCE 3 with only NONE selected fails, since the sum
   * is not zero.
   */
  private boolean matchesFilter(CategoryCounts summary,
                                Set<FilterCategory> statuses) {
    Map<com.ralbefen.network.remote.filter.category.FilterCategory, Integer> categoryCounts = null;
    if (summary != null) {
      categoryCounts = summary.getCategoryCounts();
    }

    if (categoryCounts == null) {
      // no categories; check for none status
      return statuses.contains(FilterCategory.NONE);
    }

    for (Map.Entry<com.ralbefen.network.remote.filter.category.FilterCategory, Integer> entry : categoryCounts.entrySet()) {
      // Network categories are mapped to the footer's FilterCategory values before the selected
      // set is checked.
      FilterCategory status = FilterCategory.fromCategory(entry.getKey());
      boolean categoryNotEmpty = entry.getValue() != null && entry.getValue() > 0;
      if (statuses.contains(status) && categoryNotEmpty) {
        // found an OCR status; matches the filter
        return true;
      }
    }

    // Null counts add 0, so a summary whose entries are only null or zero counts as empty.
    boolean noCategorySelected = com.annimon.stream.Stream.of(categoryCounts.values())
                                                      .mapToInt((com.annimon.stream.function.ToIntFunction<Integer>) value -> value == null ? 0 : value)
                                                      .sum() == 0;
    if (noCategorySelected) {
      // check for none status as fallback
      return statuses.contains(FilterCategory.NONE);

    } else {
      // no category found; no match
      return false;
    }
  }

  public interface TileEvent extends Event {}

  public interface TileEventTarget extends ComponentRequester {
  }

  /**
   * Posted after a scroll to a requested date and by publishSelection, where the date may be null.
   */
  public class ScrollToDateEvent implements TileEvent {

    private LocalDate date;

    public ScrollToDateEvent(LocalDate date) {
      this.date = date;
    }

    public LocalDate getDate() {
      return date;
    }
  }

  public class ThumbnailClickEvent implements TileEvent {

    private TimelineItem sample;
    private ImageView thumbnail;

    public ThumbnailClickEvent(TimelineItem sample, ImageView thumbnail) {
      this.sample = sample;
      this.thumbnail = thumbnail;
    }

    public ImageView getThumbnail() {
      return thumbnail;
    }

    public TimelineItem getSample() {
      return sample;
    }
  }
}
