package com.calsato.vew.parent.ui.deviceinfo;

import android.view.View;
import android.widget.TextView;

import com.calsato.vew.R;
import com.ralbefen.architecture.Event;
import com.ralbefen.architecture.LifecycleEventBus;
import com.ralbefen.architecture.Subject;

import io.reactivex.Observable;

/**
 * Shows a device's automatic screenshots: on or off, and the label of the interval in use, which
 * is offered only to an account with a purchase.
 */
public class IntervalView implements Subject<DeviceInfoState> {
    private final LifecycleEventBus eventBus;
    private TextView mEnabledView;
    private TextView mIntervalView;

    public IntervalView(LifecycleEventBus eventBus) {
        this.eventBus = eventBus;
    }

    Observable<IntervalAction> observeActions() {
        return eventBus.getStream(IntervalAction.class);
    }

    void bindViews(View view) {
        mEnabledView = view.findViewById(R.id.tv_automatic);
        mIntervalView = view.findViewById(R.id.tv_interval);
    }

    void render(DeviceInfoState state) {
        mEnabledView.setText(state.enabled ? R.string.device_info_automatic_on : R.string.device_info_automatic_off);
        int index = state.intervalValues.indexOf(state.interval);
        mIntervalView.setText(index < 0 ? "" : state.intervalLabels.get(index));
        mIntervalView.setVisibility(state.hasPurchases ? View.VISIBLE : View.GONE);
    }

    /**
     * An action on the interval settings, posted on the screen's event bus.
     */
    public static class IntervalAction implements Event {
    }
}
