/*
 * FrameLayout that stays square by using its width constraint for both dimensions. The four
 * constructors only pass their arguments to FrameLayout.
 */
package com.calsato.vew;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareLayout extends FrameLayout {
  // Uses the width spec for both dimensions so the layout stays square
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The height spec is ignored; an exact width spec of 200px yields a 200px by 200px layout.
    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
  }

  public SquareLayout(Context context) {
    super(context);
  }

  public SquareLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * FrameLayout's four-argument constructor exists from API 21, so this one must only be called
   * there.
   */
  @TargetApi(21)
  public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }
}
