package com.calsato.vew.usecases;

import app.device.Logger;

import com.calsato.vew.repository.SampleRepository;

/**
 * Deletes a child's sample from the server and the timeline.
 */
public class DeleteSampleUseCase extends BaseUseCase {
  private final SampleRepository sampleRepository;

  public DeleteSampleUseCase(SampleRepository sampleRepository) {
    this.sampleRepository = sampleRepository;
  }

  /**
   * 0 when deleted, otherwise the code from toErrorCode.
   */
  public int deleteSample(String userId, String sampleId) {
    try {
      sampleRepository.deleteSample(userId, sampleId);
      return 0;
    } catch (Exception exception) {
      Logger.errorWithCause("failed to delete sample " + sampleId, exception);
      return toErrorCode(exception);
    }
  }
}
