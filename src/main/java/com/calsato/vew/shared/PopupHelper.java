package com.calsato.vew.shared;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import app.device.KeyboardUtils;
import app.device.Logger;

import com.daasuu.bl.ArrowDirection;
import com.daasuu.bl.BubbleLayout;
import com.calsato.vew.R;

/**
 * Show a popup balloon with a small arrow anchored to a view.
 */
public class PopupHelper {

  // Vertical gap in dp between the target view and the balloon.
  private static final int FLIP_ALT_Y = 3;

  /**
   * Show a popup balloon with a small arrow anchored to a view.
   *
   * @param targetView the view we want to anchor the popup balloon to
   * @param popupLayout the layout to be used for displaying the popup balloon
   */
  public static void show(View targetView, int popupLayout) {
    Context context = targetView.getContext();
    Resources resources = context.getResources();
    // Get a standard design defined pixel distance.
    int offset = (int) resources.getDimension(R.dimen.vew_now_overlay_scren_margin);
    // FLIP_ALT_Y is given in dp and converted to pixels in showPopup.
    showPopup(targetView, popupLayout, offset, FLIP_ALT_Y);
  }

  /**
   * Compute view x start given view width.
   *
   * @param viewCenter the x coordinate of the center
   * @param viewSize the width or height of the view
   * @return the start x coordinate
   */
  private static int centerOffset(int viewCenter, int viewSize) {
    // Get the left most size.
    return viewCenter - (viewSize / 2);
  }

  /**
   * Compute the y coordinate of triangle
   *
   * @param arrowPosition the position of triangle
   * @param targetView the view we want to anchor the popup balloon to
   * @param popupBubbleHeight the height of the popup bubble
   * @return the y offset
   */
  private static int arrowOffset(ArrowDirection arrowPosition, View targetView,
      int popupBubbleHeight) {
    int targetViewHeight = targetView.getHeight();
    // A BOTTOM arrow means the balloon sits above the target. The value is negated later to move
    // it up from its drop-down spot below the anchor. Example: bubble 120 px plus view 48 px gives
    // 168.
    if (arrowPosition == ArrowDirection.BOTTOM) {
      // Return the sum of height from popup balloon height and view height.
      return popupBubbleHeight + targetViewHeight;
    } else if (arrowPosition == ArrowDirection.TOP) {
      // Return 0 as it is the top most point.
      return 0;
    }
    // showPopup only picks TOP or BOTTOM, so other directions arrive only from new callers.
    throw new IllegalArgumentException("can't handle arrow "
        + "direction: " + arrowPosition);
  }

  /**
   * Create a popup balloon with an arrow and the given arguments.
   *
   * @param targetView the view we want to anchor the popup balloon to
   * @param popupLayout the layout to be used for displaying the popup balloon
   * @param viewMargin the maximum margin from the edges of the device screen
   * @param flipToBelowAnchor the vertical gap in dp between the target view and the balloon
   */
  private static void showPopup(final View targetView, int popupLayout,
      int viewMargin, int flipToBelowAnchor) {
    Context context = targetView.getContext();
    // The hosting activity supplies the display metrics.
    Activity activity = KeyboardUtils.getActivity(targetView);
    // The display metrics come from the activity, so without one no popup is shown.
    if (activity == null) {
      Logger.error("cannot get activity from view");
      return;
    }

    LayoutInflater inflater = LayoutInflater.from(context);
    // Inflating with a null parent means the XML root's layout params are not applied. The size
    // comes from the measure below instead.
    BubbleLayout bubbleLayout = (BubbleLayout) inflater.inflate(popupLayout, null);
    // Measure the layout of the given view so that the width
    // of popup balloon can be calculated.
    bubbleLayout.measure(
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

    // Get the size of device screen.
    DisplayMetrics metrics = new DisplayMetrics();
    activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

    // Compute X and Y offsets.
    int[] touchXY = new int[2];
    targetView.getLocationOnScreen(touchXY);
    ArrowDirection popupPosition;
    // A target in the lower half gets the balloon above it, with the arrow at the bottom.
    // Otherwise the balloon goes below the target.
    if (isInLowerHalf(targetView, touchXY, metrics)) {
      popupPosition = ArrowDirection.BOTTOM;
    } else {
      popupPosition = ArrowDirection.TOP;
    }

    int arrowWidth = (int) bubbleLayout.getArrowWidth();
    int popupBubbleWidth = bubbleLayout.getMeasuredWidth();
    Pair<Integer, Integer> offsets = computeOffsets(targetView, touchXY, popupBubbleWidth,
        viewMargin, arrowWidth, metrics);
    int arrowPos = offsets.first;
    int viewStartX = offsets.second;
    bubbleLayout.setArrowDirection(popupPosition);
    bubbleLayout.setArrowPosition(arrowPos);

    // Set drop down Y position.
    int dropDownY = arrowOffset(popupPosition, targetView,
        bubbleLayout.getMeasuredHeight());

    // Converts dp to pixels. Example: 3 dp at density 2.0 is 6 px.
    int newYOffset =
        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            flipToBelowAnchor, metrics);
    if (popupPosition == ArrowDirection.BOTTOM) {
      newYOffset *= 1;
    } else {
      newYOffset *= -1;
    }
    // Negated because showAsDropDown's y offset grows downward from the anchor's bottom. BOTTOM
    // example: -(168 + 6) = -174, which puts the balloon 6 px above the view. TOP example: -(0 -
    // 6) = 6, which puts it 6 px below the view.
    dropDownY = (dropDownY + newYOffset) * -1;

    // Finally, show the popup balloon.
    final PopupWindow popupWindow = new PopupWindow(
        bubbleLayout, WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.WRAP_CONTENT, true);
    // The width must match the measured width that the x offsets were computed from.
    popupWindow.setWidth(popupBubbleWidth);
    popupWindow.setOutsideTouchable(true);
    popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    // showAsDropDown measures x from the anchor's left edge, so the anchor's screen x is
    // subtracted from the wanted screen start.
    popupWindow.showAsDropDown(targetView, viewStartX - touchXY[0], dropDownY, Gravity.NO_GRAVITY);

    // This must run after showing, because the root view has WindowManager params only once the
    // popup window is added.
    applyDimming(popupWindow, context);
  }

  /**
   * Compute screen offsets.
   *
   * @param targetView the view we want to anchor the popup balloon to
   * @param touchedViewLocation the coordinates of the touched view
   * @param popupBubbleWidth the width of the popup balloon
   * @param viewMargin the maximum margin from the edges of the device screen
   * @param arrowWidth the width of the arrow
   * @param metrics the metrics of the device screen
   * @return a pair of X offsets, one for the arrow and then for the popup
   */
  private static Pair<Integer, Integer> computeOffsets(View targetView,
      int[] touchedViewLocation, int popupBubbleWidth,
      int viewMargin, int arrowWidth, DisplayMetrics metrics) {
    // Get the width of device screen.
    int displayWidth = metrics.widthPixels;
    int popupViewWidth = targetView.getWidth();
    int midpoint = touchedViewLocation[0] + popupViewWidth / 2;

    Integer arrowPos = null;
    Integer viewStartX = null;
    // Only the side the target is on is checked for room. A target in the left half tests left
    // room, and one in the right half tests right room.
    if (midpoint < (displayWidth / 2)) {

      // Example: midpoint 100 and bubble 300 gives 100 < 150. The balloon is pinned at viewMargin
      // and the arrow moves to stay under the target.
      if (midpoint < (popupBubbleWidth / 2)) {
        // There is a little space on the left, so phase the balloon toward the right edge of it
        // as much as possible.
        arrowPos = edgeOffset(midpoint, viewMargin, arrowWidth);
        viewStartX = passThrough(viewMargin);
      }
    } else {
      // Example: display 1080, midpoint 1000, bubble 300 gives 80 < 150, so the balloon is pinned
      // to the right.
      if ((displayWidth - midpoint) < popupBubbleWidth / 2) {
        // There is a little space on the right, so phase the balloon toward the left edge of it
        // as much as possible.
        arrowPos = rightEdgeOffset(
            midpoint,
            displayWidth,
            popupBubbleWidth,
            viewMargin,
            arrowWidth);
        viewStartX = leftEdgeOffset(displayWidth, viewMargin, popupBubbleWidth);
      }
    }

    if (arrowPos == null) {
      // There appears to be ample room, so center the arrow to the popup view width.
      arrowPos = alignedOffset(popupBubbleWidth, arrowWidth);
    }

    if (viewStartX == null) {
      // Compute the left point of popup balloon so that
      // the popup view will be centered with the achor view.
      viewStartX = centerOffset(midpoint, popupBubbleWidth);
    }

    return new Pair<>(arrowPos, viewStartX);
  }

  /**
   * Return the arrow position centered in the balloon.
   *
   * @param popupBubbleWidth the width of the balloon
   * @param arrowWidth the width of the arrow
   * @return the pivot point
   */
  private static int alignedOffset(int popupBubbleWidth, int arrowWidth) {
    // The arrow position is its left edge within the balloon. Example: bubble 300 and arrow 20
    // gives 140, which centres the arrow at 150.
    return popupBubbleWidth / 2 - arrowWidth / 2;
  }

  /**
   * Return the arrow position for a balloon placed at the left edge of the screen.
   *
   * @param midpoint the middle of the target element to which the balloon
   * @param viewMargin the gap being left between the edge of the device and the balloon
   * @param arrowWidth the width of the arrow
   * @return the pivot point
   */
  private static int edgeOffset(int midpoint, int viewMargin, int arrowWidth) {
    // Relative to a balloon starting at viewMargin. Example: midpoint 100, margin 16, arrow 20
    // gives 74, so the arrow centre lands at 16 + 74 + 10 = 100.
    return midpoint - viewMargin - (arrowWidth / 2);
  }

  /**
   * Return the arrow position for a balloon placed at the right edge of the screen.
   *
   * @param midpoint the middle of the target element to which the balloon
   * @param displayWidth the width of the device screen
   * @param popupBubbleWidth the width of the balloon
   * @param viewMargin the gap being left between the edge of the device and the balloon
   * @param arrowWidth the width of the arrow
   * @return the pivot point
   */
  private static int rightEdgeOffset(int midpoint, int displayWidth, int popupBubbleWidth,
      int viewMargin, int arrowWidth) {
    // The balloon starts at displayWidth - viewMargin - width. Example: 1080 - 16 - 300 = 764,
    // then 1000 - 764 - 10 = 226.
    return midpoint - (displayWidth - viewMargin - popupBubbleWidth) - (arrowWidth / 2);
  }

  /**
   * Return a value unchanged.
   *
   * @param x the input
   * @return the input
   */
  private static int passThrough(int x) {
    return x;
  }

  /**
   * Compute the left point of popup balloon so that the popup view will have a margin of the
   * given view margin.
   */
  private static int leftEdgeOffset(int displayWidth, int viewMargin, int popupBubbleWidth) {
    // The balloon's right edge ends viewMargin from the screen's right edge.
    return (displayWidth - viewMargin - popupBubbleWidth);
  }

  private static void applyDimming(PopupWindow popupWindow, Context context) {
    // Apply a dimming effect.
    View popupView = popupWindow.getContentView();
    View container = popupView.getRootView();
    WindowManager wm =
        (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    // Without a window manager the popup stays undimmed.
    if (wm == null) {
      return;
    }
    WindowManager.LayoutParams layoutProperties =
        (WindowManager.LayoutParams) container.getLayoutParams();
    // OR-ing keeps the popup's existing window flags.
    layoutProperties.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
    layoutProperties.dimAmount = 0.43f;

    // The changed params take effect only through updateViewLayout.
    wm.updateViewLayout(container, layoutProperties);
  }

  // Whether the center of the target view lies in the lower half of the screen.
  private static boolean isInLowerHalf(View targetView, int[] touchedViewLocation,
      DisplayMetrics metrics) {
    // Get the height of device screen.
    int height = metrics.heightPixels;
    int popupViewHeight = targetView.getHeight();
    int midpoint = touchedViewLocation[1] + popupViewHeight / 2;
    // This is strictly greater, so a centre exactly at half height counts as upper half and the
    // balloon goes below.
    return midpoint > height / 2;
  }
}
