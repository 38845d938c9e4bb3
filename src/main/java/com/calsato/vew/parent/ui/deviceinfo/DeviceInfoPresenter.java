/*
 * Holds the device-info screen state for one child as a single mutable DeviceInfoState that three
 * repository streams keep up to date: per-child limits, remote interval options and the purchase
 * flag. getState builds that merged LiveData once and caches it in the state field. Each source
 * handler reads the state through currentState(), changes it in place and sets it again, so
 * getState must have run before any handler or publishState does. The IntervalView draws the state
 * through render and sends user actions out through getIntervalFactory.
 */
package com.calsato.vew.parent.ui.deviceinfo;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.device.Logger;

import com.calsato.vew.R;
import com.calsato.vew.repository.ChildSettingsRepository;
import com.calsato.vew.repository.ConfigRepository;
import com.calsato.vew.repository.PurchaseRepository;
import com.calsato.vew.injection.factory.ComponentBuilder;
import com.ralbefen.architecture.Stream;
import com.ralbefen.network.remote.payload.RemoteConfig;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DeviceInfoPresenter implements Stream<DeviceInfoState> {

    /**
     * Only used to format the interval labels from string resources.
     */
    private Context context;
    private IntervalView intervalView;

    /**
     * Supplies the hasPurchases flag.
     */
    private PurchaseRepository settingsSource;
    /**
     * Supplies the remote config with the offered interval choices and the default interval.
     */
    private ConfigRepository intervalSource;
    /**
     * Supplies the per-child enabled flag and interval for the given child id.
     */
    private ChildSettingsRepository intervalRepository;
    /**
     * Set once by getState and never replaced, so every handler and publishState mutate the same
     * object.
     */
    private MutableLiveData<DeviceInfoState> state;

    DeviceInfoPresenter(
        IntervalView intervalView,
        Context context,
        ChildSettingsRepository intervalRepository,
        PurchaseRepository settingsSource,
        ConfigRepository intervalSource
    ) {
        this.intervalView = intervalView;
        this.context = context;

        this.intervalRepository = intervalRepository;
        this.settingsSource = settingsSource;
        this.intervalSource = intervalSource;
    }

    /**
     * Starting values shown until the sources deliver, with empty choice lists so the contains
     * check in the config handler has something to run on.
     */
    private DeviceInfoState defaultState() {
        return new DeviceInfoState(
            true,
            true,
            300,
            300,
            new ArrayList<>(0),
            new ArrayList<>(0)
        );
    }

    /**
     * Reads through the cached state field and not through a local mediator, which is why getState
     * must have assigned it first.
     */
    private DeviceInfoState currentState() {
        DeviceInfoState currentState = state.getValue();
        if (currentState == null) {
            throw new IllegalStateException("State can never be null");
        }
        return currentState;
    }

    public Observable<IntervalView.IntervalAction> getIntervalFactory() {
        return intervalView.observeActions();
    }

    /**
     * Sets the current object again so observers are notified after it was changed in place.
     */
    void publishState() {
        state.setValue(currentState());
    }

    private MutableLiveData<DeviceInfoState> buildStateSource(String childId) {
        MediatorLiveData<DeviceInfoState> stateSource =
            new MediatorLiveData<>();
        stateSource.setValue(defaultState());

        // LiveData sources fire only while the mediator has an active observer, and that can only
        // happen after getState has stored it in state, so currentState() finds it there.
        stateSource.addSource(intervalRepository.observeChildLimits(childId), schedule -> {
            if (schedule == null) {
                return;
            }

            DeviceInfoState currentState = currentState();
            currentState.enabled = schedule.getEnabled();
            currentState.interval = schedule.getIntervalSecs();
            stateSource.setValue(currentState);
        });

        stateSource.addSource(intervalSource.observeConfig(), config -> {
            if (config == null) {
                return;
            }

            DeviceInfoState currentState = currentState();
            // Values and labels come from the same array in the same order, so index i of both
            // lists describes the same choice.
            currentState.intervalValues = extractIntervalValues(config.getItems());
            currentState.intervalLabels = formatIntervalLabels(config.getItems());
            currentState.defaultInterval = config.getCount();

            // Fall back to the default interval when the current one is no longer offered
            if (!currentState.intervalValues.contains(currentState.interval)) {
                currentState.interval = config.getCount();
            }

            stateSource.setValue(currentState);
        });

        // A null flag is ignored, which keeps the previous value instead of clearing it.
        stateSource.addSource(settingsSource.observeHasPurchases(), hasPurchases -> {
            if (hasPurchases == null) {
                return;
            }

            DeviceInfoState currentState = currentState();
            currentState.hasPurchases = hasPurchases;
            stateSource.setValue(currentState);
        });

        return stateSource;
    }

    public void bindView(View childInfoView) {
        intervalView.bindViews(childInfoView);
    }

    void render(DeviceInfoState currentState) {
        Logger.verbose(currentState.toString());
        intervalView.render(currentState);
    }

    /**
     * Builds the state only on the first call; later calls return the same LiveData, whatever
     * childId they pass.
     */
    LiveData<DeviceInfoState> getState(String childId) {
        if (state == null) {
            state = buildStateSource(childId);
        }
        return state;
    }

    private List<Integer> extractIntervalValues(RemoteConfig.IntervalChoice[] choices) {
        return com.annimon.stream.Stream.of(choices)
            .map(RemoteConfig.IntervalChoice::getIntervalSecs)
            .toList();
    }

    /**
     * Seconds are turned into whole minutes and truncated, so 300 becomes 5 and 90 becomes 1,
     * before being put into the spinner item text.
     */
    private List<String> formatIntervalLabels(RemoteConfig.IntervalChoice[] choices) {
        return com.annimon.stream.Stream.of(choices)
            .map(RemoteConfig.IntervalChoice::getIntervalSecs)
            .map(TimeUnit.SECONDS::toMinutes)
            .map((Long interval) ->
                context.getString(R.string.device_info_interval_spinner_item, interval)
            )
            .toList();
    }

    public interface DeviceInfoPresenterComponent extends ComponentBuilder<DeviceInfoState, DeviceInfoPresenter, IntervalView> {}
}
