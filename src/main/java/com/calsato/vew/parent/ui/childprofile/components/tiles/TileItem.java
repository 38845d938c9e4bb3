/*
 * Holds either a calendar date, for a header tile, or a timeline sample, and provides the DiffUtil
 * callback the adapter uses to compare two tile lists. hasDate decides which kind a tile is.
 */
package com.calsato.vew.parent.ui.childprofile.components.tiles;

import androidx.recyclerview.widget.DiffUtil;

import com.calsato.vew.ui.history.TimelineItem;

import java.util.List;

import org.joda.time.LocalDate;

public class TileItem {

  private LocalDate date;

  private TimelineItem sample;

  public TileItem(LocalDate date) {
    this.date = date;
  }

  public LocalDate getDate() {
    return date;
  }

  public TimelineItem getSample() {
    return sample;
  }

  public boolean hasDate() {
    return date != null;
  }

  public TileItem(TimelineItem sample) {
    this.sample = sample;
  }

  public static class TileDiffCallback extends DiffUtil.Callback {

    private List<TileItem> oldList;
    private List<TileItem> newList;

    public TileDiffCallback(List<TileItem> oldList, List<TileItem> newList) {
      this.oldList = oldList;
      this.newList = newList;
    }

    @Override
    public int getNewListSize() {
      return newList.size();
    }

    @Override
    public int getOldListSize() {
      return oldList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
      TileItem oldItem = oldList.get(oldItemPosition);
      TileItem newItem = newList.get(newItemPosition);
      // For a new sample tile, the old tile's sample is passed in, which is null if the old tile
      // was a date. Otherwise any two positions count as the same item, and areContentsTheSame
      // then decides whether it changed.
      if (!newItem.hasDate()) {
        return TimelineItem.areItemsTheSame(oldItem.getSample(), newItem.getSample());
      }

      return true; // treat tiles as only date, otherwise
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
      TileItem oldItem = oldList.get(oldItemPosition);
      TileItem newItem = newList.get(newItemPosition);
      // A date tile replacing a sample, or the reverse, always counts as a change.
      if (oldItem.hasDate() != newItem.hasDate()) {
        return false;
      }

      if (newItem.hasDate()) {
        return newItem.getDate()
                      .equals(oldItem.getDate());
      } else {
        return TimelineItem.areContentsTheSame(oldItem.getSample(),
            newItem.getSample());
      }
    }
  }
}
