package com.calsato.vew.ui.history;

import android.os.Handler;
import android.os.Looper;

import app.device.Logger;

import com.calsato.vew.repository.SampleRepository;
import com.calsato.vew.repository.SampleStatisticsRefresher;
import com.ralbefen.network.remote.RemoteDataException;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * While a child's profile shows, refreshes the child's sample statistics at once and then, every
 * period, the statistics and the samples.
 */
public class PeriodicRefresher {
  static final long PERIOD_MILLIS = TimeUnit.SECONDS.toMillis(10);

  private final SampleStatisticsRefresher statistics;
  private final SampleRepository samples;
  private final Executor executor;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Runnable tick = () -> refresh(true);
  private String userId;

  public PeriodicRefresher(SampleStatisticsRefresher statistics, SampleRepository samples, Executor executor) {
    this.statistics = statistics;
    this.samples = samples;
    this.executor = executor;
  }

  public void start(String userId) {
    stop();
    this.userId = userId;
    refresh(false);
  }

  public void stop() {
    handler.removeCallbacks(tick);
  }

  private void refresh(boolean withSamples) {
    final String id = userId;
    executor.execute(() -> {
      statistics.refreshStatistics(id);
      if (withSamples) {
        try {
          samples.refreshSamples(id);
        } catch (RemoteDataException e) {
          Logger.errorWithCause("failed to sync samples", e);
        }
      }
    });
    handler.postDelayed(tick, PERIOD_MILLIS);
  }
}
