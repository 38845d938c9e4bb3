package com.daasuu.bl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

/**
 * Stand-in for the BubbleLayout library (com.daasuu, served by no registry here): a FrameLayout
 * drawn as a white rounded bubble with a triangular arrow on its top or bottom edge. The arrow
 * position is the arrow's left edge in pixels from the bubble's left edge. Only the members the
 * app calls.
 */
public class BubbleLayout extends FrameLayout {
  private static final float CORNER_DP = 8;
  private static final float ARROW_WIDTH_DP = 16;
  private static final float ARROW_HEIGHT_DP = 8;

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Path path = new Path();
  private final RectF body = new RectF();
  private final float cornerRadius;
  private final float arrowWidth;
  private final float arrowHeight;
  private final int basePaddingTop;
  private final int basePaddingBottom;
  private ArrowDirection arrowDirection = ArrowDirection.TOP;
  private float arrowPosition;

  public BubbleLayout(Context context) {
    this(context, null);
  }

  public BubbleLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    cornerRadius = dp(CORNER_DP);
    arrowWidth = dp(ARROW_WIDTH_DP);
    arrowHeight = dp(ARROW_HEIGHT_DP);
    basePaddingTop = getPaddingTop();
    basePaddingBottom = getPaddingBottom();
    paint.setColor(Color.WHITE);
    setWillNotDraw(false);
    applyArrowPadding();
  }

  public float getArrowWidth() {
    return arrowWidth;
  }

  /** Puts the arrow on the given edge; the content keeps clear of it. */
  public void setArrowDirection(ArrowDirection direction) {
    arrowDirection = direction;
    applyArrowPadding();
    invalidate();
  }

  public void setArrowPosition(float position) {
    arrowPosition = position;
    invalidate();
  }

  private void applyArrowPadding() {
    int arrow = (int) arrowHeight;
    boolean top = arrowDirection == ArrowDirection.TOP;
    setPadding(getPaddingLeft(), basePaddingTop + (top ? arrow : 0),
        getPaddingRight(), basePaddingBottom + (top ? 0 : arrow));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float width = getWidth();
    float height = getHeight();
    boolean top = arrowDirection == ArrowDirection.TOP;
    body.set(0, top ? arrowHeight : 0, width, top ? height : height - arrowHeight);
    path.reset();
    path.addRoundRect(body, cornerRadius, cornerRadius, Path.Direction.CW);
    float edge = top ? body.top : body.bottom;
    float tip = top ? 0 : height;
    path.moveTo(arrowPosition, edge);
    path.lineTo(arrowPosition + arrowWidth / 2, tip);
    path.lineTo(arrowPosition + arrowWidth, edge);
    path.close();
    canvas.drawPath(path, paint);
    super.onDraw(canvas);
  }

  private float dp(float value) {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
        getResources().getDisplayMetrics());
  }
}
