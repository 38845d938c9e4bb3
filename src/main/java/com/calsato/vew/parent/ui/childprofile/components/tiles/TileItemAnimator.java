/*
 * Change animations end at once; moves, additions and removals keep the behaviour of the default
 * animator.
 */
package com.calsato.vew.parent.ui.childprofile.components.tiles;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item animator that disables the crossfade animation on views which changed.
 */

public class TileItemAnimator extends DefaultItemAnimator {
  @Override
  public boolean animateChange(final RecyclerView.ViewHolder oldHolder,
                               RecyclerView.ViewHolder newHolder,
                               final int fromLeft,
                               final int fromTop,
                               final int toLeft,
                               final int toTop) {
    if (oldHolder == newHolder) {
      // Don't crossfade the views
      if (oldHolder != null) {
        // Marking the change finished tells RecyclerView the holder is free again; when old and
        // new holders are the same view, it is reported once, as the old item.
        dispatchChangeFinished(oldHolder, true);
      }
    } else {
      // Don't crossfade the views
      if (oldHolder != null) {
        dispatchChangeFinished(oldHolder, true);
      }
      if (newHolder != null) {
        dispatchChangeFinished(newHolder, false);
      }
    }

    // False means no animation was queued, so runPendingAnimations has nothing to run for this
    // change.
    return false;
  }
}
