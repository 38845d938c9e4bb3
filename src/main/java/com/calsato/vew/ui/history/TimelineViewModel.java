package com.calsato.vew.ui.history;

import androidx.lifecycle.ViewModel;

import app.device.Logger;

import com.calsato.vew.repository.SampleRepository;
import com.ralbefen.network.remote.RemoteDataException;

import java.util.concurrent.Executor;

/**
 * A child's screenshot timeline. It is kept in the activity's scope, so the child profile and the
 * full screenshot share it: the sample and page last viewed (setSession) are read back by the
 * profile when it returns.
 */
public class TimelineViewModel extends ViewModel {
  private final SampleRepository sampleRepository;
  private final Executor executor;

  private String sessionId;
  private Integer pageNumber;

  public TimelineViewModel(SampleRepository sampleRepository, Executor executor) {
    this.sampleRepository = sampleRepository;
    this.executor = executor;
  }

  /**
   * Fetches the user's samples and their analyses in the background.
   */
  public void requestSync(String userId) {
    executor.execute(() -> {
      try {
        sampleRepository.refreshSamples(userId);
      } catch (RemoteDataException e) {
        Logger.errorWithCause("failed to sync samples", e);
      }
    });
  }

  /**
   * The sample and the screen within it last viewed; null, null clears them.
   */
  public void setSession(String sessionId, Integer pageNumber) {
    this.sessionId = sessionId;
    this.pageNumber = pageNumber;
  }

  public String getSessionId() {
    return sessionId;
  }

  public Integer getPageNumber() {
    return pageNumber;
  }
}
