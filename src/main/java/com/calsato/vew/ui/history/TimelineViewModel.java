package com.calsato.vew.ui.history;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import app.device.Logger;

import com.calsato.vew.repository.AppUsageLoader;
import com.calsato.vew.repository.KeyRepository;
import com.calsato.vew.repository.SampleRepository;
import com.calsato.vew.usecases.DeleteSampleUseCase;
import com.calsato.vew.util.AsyncLiveData;
import com.ralbefen.network.remote.RemoteDataException;

import java.security.PrivateKey;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A child's screenshot timeline. It is kept in the activity's scope, so the child profile and the
 * full screenshot share it: the sample and page last viewed (setSession) are read back by the
 * profile when it returns.
 */
public class TimelineViewModel extends ViewModel {
  private final AppUsageLoader loader;
  private final SampleRepository sampleRepository;
  private final DeleteSampleUseCase deleteSampleUseCase;
  private final KeyRepository keyRepository;
  private final Executor executor;

  private volatile PrivateKey privateKey;
  private String sessionId;
  private Integer pageNumber;

  public TimelineViewModel(AppUsageLoader loader, SampleRepository sampleRepository,
      DeleteSampleUseCase deleteSampleUseCase, KeyRepository keyRepository, Executor executor) {
    this.loader = loader;
    this.sampleRepository = sampleRepository;
    this.deleteSampleUseCase = deleteSampleUseCase;
    this.keyRepository = keyRepository;
    this.executor = executor;
  }

  /**
   * The user's screens, newest sample first. The account's private key is read before the first
   * list is handed on, so getPrivateKey() answers by then.
   */
  public LiveData<List<TimelineItem>> getHistory(String userId) {
    MediatorLiveData<List<TimelineItem>> history = new MediatorLiveData<>();
    history.addSource(loader.loadUsage(userId), items -> executor.execute(() -> {
      if (privateKey == null) {
        privateKey = keyRepository.getPrivateKey();
      }
      history.postValue(items);
    }));
    return history;
  }

  public PrivateKey getPrivateKey() {
    return privateKey;
  }

  /**
   * Deletes the sample that holds the screen; the timeline drops its screens. The result code is 0
   * ok, 2 no network, 3 server error.
   */
  public LiveData<Integer> loadCount(String userId, String sampleId, int screen) {
    return AsyncLiveData.runAsync(executor, () -> deleteSampleUseCase.deleteSample(userId, sampleId));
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
