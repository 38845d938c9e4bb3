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
  private boolean selected;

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

  /**
   * Marks the item, as when its thumbnail failed to load.
   */
  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  /**
   * The same screen of the same sample.
   */
  public static boolean areItemsTheSame(TimelineItem a, TimelineItem b) {
    return a != null && b != null && a.position == b.position
        && a.record.getToken().equals(b.record.getToken());
  }

  /**
   * The same screen, shown the same: unchanged since (updated_ts), with or without analysis,
   * expiring or not.
   */
  public static boolean areContentsTheSame(TimelineItem a, TimelineItem b) {
    return areItemsTheSame(a, b) && a.record.getDurationMs() == b.record.getDurationMs()
        && (a.analysis == null) == (b.analysis == null) && a.expiringSoon == b.expiringSoon;
  }
}
