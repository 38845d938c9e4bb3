package com.calsato.vew.parent.ui.childprofile.components.vewnow;

import androidx.lifecycle.MutableLiveData;

import app.device.Logger;

import java.util.Timer;

class TimeoutLiveData extends MutableLiveData<Long> {

  final VewNowPresenter presenter;
  final long startTime;

  private Timer timer;

  TimeoutLiveData(VewNowPresenter presenter, long startTime) {
    super();

    this.presenter = presenter;
    this.startTime = startTime;
  }

  @Override
  protected void onActive() {
    // Start the timer task
    long now = System.currentTimeMillis();
    // The delay is recomputed from startTime on each run, so resuming waits only the remaining
    // time. Started 45 s ago gives 15000 ms; started 70 s ago gives -10000, which fires at once.
    long timeSinceStartTs = now - startTime;
    long delay = VewNowPresenter.TIMEOUT_MILLIS - timeSinceStartTs;

    Logger.verbose(String.format(":createTimeoutLive:onActive: now=%s startTime=%s " +
            "timeSinceStart=%s delay=%s",
        now,
        startTime,
        timeSinceStartTs,
        delay));
    if (delay < 1) {
      // Immediately fire the timeout event because we're already past the timeout.
      final long timeoutTs = System.currentTimeMillis();
      postValue(timeoutTs);
    } else {
      // Schedule the new timer
      timer = new Timer();
      timer.schedule(new TimeoutTask(this), delay);
    }
  }

  @Override
  protected void onInactive() {
    super.onInactive();

    // Cancels any pending timer. The next run of onActive() schedules a fresh one.
    if (timer != null) {
      timer.cancel();
      timer = null;
    }
  }
}
