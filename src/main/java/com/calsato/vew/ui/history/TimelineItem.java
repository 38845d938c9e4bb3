package com.calsato.vew.ui.history;

import com.calsato.vew.persistence.room.entities.AnalysisEntity;
import com.calsato.vew.persistence.room.entities.SessionRecord;

/**
 * One screen of a sample on the timeline: the sample, its analysis (may be null), whether it
 * expires soon, and the screen's index within the sample.
 */
public class TimelineItem {
  private final SessionRecord record;
  private final AnalysisEntity analysis;
  private final boolean expiringSoon;
  private final int position;

  public TimelineItem(SessionRecord record, AnalysisEntity analysis, boolean expiringSoon, int position) {
    this.record = record;
    this.analysis = analysis;
    this.expiringSoon = expiringSoon;
    this.position = position;
  }

  public SessionRecord getRecord() {
    return record;
  }

  public int getPosition() {
    return position;
  }

  /**
   * Whether the sample expires soon.
   */
  public boolean isPinned() {
    return expiringSoon;
  }

  /**
   * The sample's analysis; null when it has none.
   */
  public AnalysisEntity getEvent() {
    return analysis;
  }
}
