/*
 * Builds and caches the live bar-chart state for one device and hands rendering to a BarChartView.
 * getState creates a MediatorLiveData once and merges two inputs into it: a tile summary that
 * switches the chart on or off, and the repository's per-category counts, laid over zero defaults
 * for five categories. Each source callback changes the current state object in place and sets it
 * again, so observers are notified. attachView must run before render, because render draws into
 * the views that bind looks up.
 */
package com.calsato.vew.parent.ui.childprofile.components.barchart;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.calsato.vew.repository.SampleRepository;
import com.calsato.vew.injection.factory.ComponentBuilder;
import com.calsato.vew.parent.ui.childprofile.components.tiles.TileSummary;
import com.ralbefen.architecture.Stream;
import com.ralbefen.network.remote.filter.category.FilterCategory;

import java.util.HashMap;
import java.util.Map;

public class BarChartPresenter implements Stream<BarChartState> {

  private SampleRepository repository;
  private BarChartView view;
  /**
   * Null until the first getState call; the source callbacks read this field through currentState,
   * not the local mediator inside createState.
   */
  private MediatorLiveData<BarChartState> state;

  public BarChartPresenter(SampleRepository repository, BarChartView view) {
    this.repository = repository;
    this.view = view;
  }

  private MediatorLiveData<BarChartState> createState(String deviceId,
      LiveData<TileSummary> tileSummary) {
    MediatorLiveData<BarChartState> state = new MediatorLiveData<>();
    // Seeding a value here means currentState finds a non-null state the first time either source
    // fires.
    state.setValue(initialState());

    // NOTE: If there are no devices associated with the current child,
    // the enabled state will be set to false
    state.addSource(tileSummary, summary -> {
      BarChartState currentState = currentState();
      // A null device count keeps the chart enabled; a count of 0 disables it, and 3 enables it.
      currentState.setEnabled(
          summary.getDeviceCount() == null || summary.getDeviceCount() > 0);
      this.state.setValue(currentState);
    });

    state.addSource(repository.observeSummary(deviceId), categoryCounts -> {
      Map<FilterCategory, Integer> updatedCounts = categoryCounts.getCategoryCounts();
      // Each update starts from zeros, so a category missing from the repository's map is drawn as
      // 0, not left at its old value.
      Map<FilterCategory, Integer> categoryValues = new HashMap<>(5);
      categoryValues.put(FilterCategory.CUSTOM, 0);
      categoryValues.put(FilterCategory.SEXUAL_CONTENT, 0);
      categoryValues.put(FilterCategory.PROFANITY, 0);
      categoryValues.put(FilterCategory.VIOLENCE, 0);
      categoryValues.put(FilterCategory.SUBSTANCE_ABUSE, 0);
      // the returned map may not contain every category, so we only replace the values
      categoryValues.putAll(updatedCounts);

      // This is the same instance the mediator already holds; setValue below is what makes
      // observers render the change.
      BarChartState currentState = currentState();
      currentState.setCategoryValues(categoryValues);
      this.state.setValue(currentState);
    });

    return state;
  }

  public void attachView(ConstraintLayout rootLayout) {
    view.bind(rootLayout);
  }

  public void render(BarChartState state) {
    view.render(state);
  }

  /**
   * The arguments are only used on the first call; later calls return the cached mediator, even
   * with a different deviceId or summary.
   */
  public LiveData<BarChartState> getState(String deviceId,
      LiveData<TileSummary> tileSummary) {
    if (state == null) {
      state = createState(deviceId, tileSummary);
    }
    return state;
  }

  // private methods

  private BarChartState currentState() {
    // The value is seeded in createState and only ever replaced with non-null objects, so null
    // here means the field was read before it was set.
    BarChartState currentState = state.getValue();
    if (currentState == null) {
      // consider this a bug if the current state is null
      throw new IllegalStateException("State can never be null");
    }
    return currentState;
  }

  /**
   * Starts enabled with all five categories at 0, so the first render draws minimum-width bars.
   */
  private BarChartState initialState() {
    Map<FilterCategory, Integer> categoryValues = new HashMap<>(5);
    categoryValues.put(FilterCategory.CUSTOM, 0);
    categoryValues.put(FilterCategory.SEXUAL_CONTENT, 0);
    categoryValues.put(FilterCategory.PROFANITY, 0);
    categoryValues.put(FilterCategory.VIOLENCE, 0);
    categoryValues.put(FilterCategory.SUBSTANCE_ABUSE, 0);
    return new BarChartState(categoryValues, true);
  }

  public interface Factory extends
      ComponentBuilder<BarChartState, BarChartPresenter, BarChartView> {

  }
}
