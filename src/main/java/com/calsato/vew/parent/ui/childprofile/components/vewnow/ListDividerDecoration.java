package com.calsato.vew.parent.ui.childprofile.components.vewnow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws dividers between the items of a vertical list, without a divider after the last item.
 */
public class ListDividerDecoration extends DividerItemDecoration {
  private final Rect bounds = new Rect();
  /**
   * This is the drawable used by drawVertical. setDrawable must be called before the first draw,
   * as it is used without a null check.
   */
  private Drawable dividerDrawable;

  public ListDividerDecoration(Context ctx, int orientation) {
    super(ctx, orientation);
  }


  // region overrides
  @Override
  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    drawVertical(c, parent);
  }

  @Override
  public void setDrawable(Drawable divider) {
    this.dividerDrawable = divider;
    super.setDrawable(divider);
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // The last adapter item gets no offset, so no space is reserved for a divider below it.
    if (isLastItem(view, parent)) {
      // offset the last item by 0 to make sure we don't draw an extra divider
      // below it
      outRect.set(0, 0, 0, 0);
    } else {
      super.getItemOffsets(outRect, view, parent, state);
    }
  }
  // endregion


  // region custom methods
  private boolean isLastItem(View view, RecyclerView parent) {
    int position = parent.getChildAdapterPosition(view);
    RecyclerView.Adapter adapter = parent.getAdapter();
    // False when no adapter is attached, so every item then keeps the default offset.
    return adapter != null && position == adapter.getItemCount() - 1;
  }
  // endregion


  // region Drawings

  private void drawVertical(Canvas canvas, RecyclerView parent) {
    canvas.save();
    final int left;
    final int right;
    //noinspection AndroidLintDeprecation
    if (parent.getClipToPadding()) {
      left = parent.getPaddingLeft();
      right = parent.getWidth() - parent.getPaddingRight();
      canvas.clipRect(left, parent.getPaddingTop(), right,
          parent.getHeight() - parent.getPaddingBottom());
    } else {
      left = 0;
      right = parent.getWidth();
    }
    // draw the divider after each item except the last
    final int childCount = parent.getChildCount();
    // Stops one short of the last attached child. That is the last visible row, not necessarily
    // the last adapter item.
    for (int i = 0; i < childCount - 1; i++) {
      final View child = parent.getChildAt(i);
      parent.getDecoratedBoundsWithMargins(child, bounds);
      // Follows the child's translationY so dividers move with animating rows. The divider is
      // drawn inside the bottom of the decorated bounds, and bounds is reused across draws.
      final int bottom = bounds.bottom + Math.round(child.getTranslationY());
      final int top = bottom - dividerDrawable.getIntrinsicHeight();
      dividerDrawable.setBounds(left, top, right, bottom);
      dividerDrawable.draw(canvas);
    }
    canvas.restore();
  }
  // endregion
}
