package com.calsato.vew.ui.history;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Compares two timelines: an item is the same screen of the same sample, and its contents are the
 * same while the sample was not updated and its expiry flag stands.
 */
public class TimelineDiffCallback extends DiffUtil.Callback {
  private final List<TimelineItem> oldItems;
  private final List<TimelineItem> newItems;

  public TimelineDiffCallback(List<TimelineItem> oldItems, List<TimelineItem> newItems) {
    this.oldItems = oldItems;
    this.newItems = newItems;
  }

  @Override
  public int getOldListSize() {
    return oldItems.size();
  }

  @Override
  public int getNewListSize() {
    return newItems.size();
  }

  @Override
  public boolean areItemsTheSame(int oldPosition, int newPosition) {
    TimelineItem before = oldItems.get(oldPosition);
    TimelineItem after = newItems.get(newPosition);
    return before.getRecord().getToken().equals(after.getRecord().getToken())
        && before.getPosition() == after.getPosition();
  }

  @Override
  public boolean areContentsTheSame(int oldPosition, int newPosition) {
    TimelineItem before = oldItems.get(oldPosition);
    TimelineItem after = newItems.get(newPosition);
    return before.getRecord().getDurationMs() == after.getRecord().getDurationMs()
        && before.isPinned() == after.isPinned();
  }
}
