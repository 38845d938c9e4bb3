/*
 * Gives every RecyclerView item the same inset on all four sides.
 */
package com.calsato.vew.parent.ui.childprofile;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
  private int spacing;

  public SpacingItemDecoration(int spacing) {
    this.spacing = spacing;
  }

  @Override
  public void getItemOffsets(Rect outRect,
      View view,
      RecyclerView parent,
      RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);
    // Neighbours each add their own inset, so a spacing of 8 leaves 16 pixels between two items.
    outRect.top = spacing;
    outRect.right = spacing;
    outRect.left = spacing;
    outRect.bottom = spacing;
  }
}
