package com.calsato.vew;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Insert a fixed amount of space between elements arranged in a vertical layout
 */
public class VerticalSpacingDecoration extends RecyclerView.ItemDecoration {
  private final int spacing;

  public VerticalSpacingDecoration(int spacing) {
    this.spacing = spacing;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);
    // Both edges get the spacing, so neighbouring items sit 2 × spacing apart. Example: spacing 8
    // gives 16 px between items.
    outRect.top = spacing;
    outRect.bottom = spacing;
  }
}
