package com.calsato.vew.parent.ui.childprofile.components.tiles;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.device.Logger;

import com.calsato.vew.glide.EncryptedUrlFactory;
import com.calsato.vew.injection.factory.ComponentBuilder;
import com.calsato.vew.parent.ui.childprofile.components.footer.CategorySelection;
import com.calsato.vew.parent.ui.childprofile.components.footer.DeviceNameSet;
import com.calsato.vew.persistence.room.entities.UserProfile;
import com.calsato.vew.repository.AppUsageLoader;
import com.calsato.vew.repository.DeviceMetadataRepository;
import com.calsato.vew.repository.KeyRepository;
import com.calsato.vew.ui.history.TimelineItem;
import com.ralbefen.architecture.Stream;
import com.ralbefen.crypto.RsaUtils;

import java.io.IOException;
import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Provider;

import org.joda.time.LocalDate;

/**
 * Presenter of the thumbnail grid: the child's timeline in date tiles, narrowed by the footer's
 * device and category filters, and the summary the footer and bar chart read.
 */
public class TileComponent implements Stream<TileState> {
  private final TileView view;
  private final AppUsageLoader timeline;
  private final DeviceMetadataRepository deviceRepository;
  private final KeyRepository keyRepository;
  private final MediatorLiveData<TileSummary> summary = new MediatorLiveData<>();
  private MediatorLiveData<TileState> state;

  private List<TileItem> tiles = new ArrayList<>(0);
  private Set<String> screenshotDeviceIds = new HashSet<>(0);
  private Integer deviceCount;
  private PrivateKey key;
  private String pendingSessionId;
  private int pendingPage;

  TileComponent(TileView view, AppUsageLoader timeline, DeviceMetadataRepository deviceRepository,
                KeyRepository keyRepository) {
    this.view = view;
    this.timeline = timeline;
    this.deviceRepository = deviceRepository;
    this.keyRepository = keyRepository;
  }

  public void attachTo(CoordinatorLayout container) {
    view.setupView(container);
  }

  public io.reactivex.Observable<TileView.TileEvent> getTileEvents() {
    return view.events();
  }

  public LiveData<TileSummary> getSummary() {
    return summary;
  }

  /**
   * Built once, like the other components' states; later calls return the first state.
   */
  public LiveData<TileState> observeState(String userId, LiveData<DeviceNameSet> deviceFilter,
                                          LiveData<CategorySelection> categoryFilter) {
    if (state != null) {
      return state;
    }
    state = new MediatorLiveData<>();
    summary.addSource(timeline.loadUsage(userId), items -> {
      tiles = toTiles(items);
      screenshotDeviceIds = new HashSet<>();
      for (TimelineItem item : items) {
        screenshotDeviceIds.add(item.getRecord().getPackageName());
      }
      summary.setValue(new TileSummary(deviceCount, screenshotDeviceIds));
    });
    summary.addSource(deviceRepository.observeAll(), devices -> {
      int count = 0;
      for (UserProfile device : devices) {
        if (device.getTags() != null && device.getTags().contains(userId) && device.getExpiresAt() == null) {
          count++;
        }
      }
      deviceCount = count;
      summary.setValue(new TileSummary(deviceCount, screenshotDeviceIds));
    });
    state.addSource(summary, ignored -> publish(deviceFilter, categoryFilter));
    state.addSource(deviceFilter, ignored -> publish(deviceFilter, categoryFilter));
    state.addSource(categoryFilter, ignored -> publish(deviceFilter, categoryFilter));
    state.addSource(keyRepository.observeKeys(), account -> {
      try {
        key = account == null || account.getName() == null ? null : RsaUtils.parsePrivateKey(account.getName());
      } catch (IOException e) {
        Logger.errorWithCause("cannot read the account key", e);
      }
      publish(deviceFilter, categoryFilter);
    });
    return state;
  }

  private void publish(LiveData<DeviceNameSet> deviceFilter, LiveData<CategorySelection> categoryFilter) {
    if (deviceFilter.getValue() != null && categoryFilter.getValue() != null) {
      state.setValue(new TileState(tiles, deviceFilter.getValue().getDeviceNames(),
          categoryFilter.getValue().getCategories(), key));
    }
  }

  /**
   * Renders the grid, then scrolls to a tile remembered with setPendingTile once tiles exist.
   */
  public void renderState(TileState state) {
    view.render(state);
    if (pendingSessionId != null && state.tiles.size() > 0) {
      view.scrollToSample(pendingSessionId, pendingPage);
      pendingSessionId = null;
    }
  }

  public void showDate(LocalDate date) {
    view.scrollToDate(date);
  }

  public void setPendingTile(String sessionId, int page) {
    pendingSessionId = sessionId;
    pendingPage = page;
  }

  /**
   * One date tile before the samples of each day; the items come newest first.
   */
  private static List<TileItem> toTiles(List<TimelineItem> items) {
    List<TileItem> tiles = new ArrayList<>();
    LocalDate day = null;
    for (TimelineItem item : items) {
      LocalDate itemDay = new LocalDate(item.getRecord().getStartTime());
      if (!itemDay.equals(day)) {
        day = itemDay;
        tiles.add(new TileItem(day));
      }
      tiles.add(new TileItem(item));
    }
    return tiles;
  }

  /**
   * The requester of the grid's view, whose thumbnails the loader builds.
   */
  public static TileView.TileEventTarget viewFactory(EncryptedUrlFactory loader) {
    return bus -> new TileView(bus, loader);
  }

  public static final class Builder implements ComponentBuilder<TileState, TileComponent, TileView> {
    private final Provider<AppUsageLoader> timelineProvider;
    private final Provider<DeviceMetadataRepository> deviceRepositoryProvider;
    private final Provider<KeyRepository> keyRepositoryProvider;

    public Builder(Provider<AppUsageLoader> timelineProvider,
                   Provider<DeviceMetadataRepository> deviceRepositoryProvider,
                   Provider<KeyRepository> keyRepositoryProvider) {
      this.timelineProvider = timelineProvider;
      this.deviceRepositoryProvider = deviceRepositoryProvider;
      this.keyRepositoryProvider = keyRepositoryProvider;
    }

    @Override
    public TileComponent build(TileView view) {
      return new TileComponent(view, timelineProvider.get(), deviceRepositoryProvider.get(), keyRepositoryProvider.get());
    }
  }
}
