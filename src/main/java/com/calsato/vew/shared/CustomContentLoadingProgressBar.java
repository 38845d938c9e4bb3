package com.calsato.vew.shared;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A ProgressBar that is shown only after a short delay and, once shown, stays visible for a
 * minimum time.
 */
public class CustomContentLoadingProgressBar extends ProgressBar {

  /**
   * A hide that arrives within this delay cancels the pending show, so the bar never appears.
   */
  private static final long MS_SHOW_DELAY = 300;
  private static final long MIN_SHOW_TIME = 500;

  /**
   * A value of -1 means the bar is not shown. Otherwise this holds the time it became visible,
   * which is used to enforce MIN_SHOW_TIME.
   */
  long shownAtMillis = -1;
  boolean hidePending = false;
  boolean showPending = false;
  /**
   * Set by hide and cleared by show, so a delayed show that runs after a hide does nothing.
   */
  boolean hideRequested = false;

  private final Runnable hideRunnable = () -> {
    hidePending = false;
    shownAtMillis = -1;
    setVisibility(GONE);
    notifyVisibilityChanged(false);
  };

  private final Runnable showRunnable = () -> {
    showPending = false;
    if (!hideRequested) {
      shownAtMillis = System.currentTimeMillis();
      setVisibility(VISIBLE);
      notifyVisibilityChanged(true);
    }
  };

  /**
   * Listener for changes in the visibility of this ProgressBar.
   */
  public interface VisibilityObserver {

    /**
     * Notify that the visibility has changed to {@code visible}.
     *
     * @param visible whether or not ProgressBar is visible
     */
    void onVisibilityChanged(boolean visible);
  }

  private final void cancelPendingCallbacks() {
    this.removeCallbacks(this.hideRunnable);
    this.removeCallbacks(this.showRunnable);
    hidePending = false;
    showPending = false;
  }

  /**
   * Hide the progress view. Unless {@code force} is set, a view that has not yet been shown for
   * the minimum time is hidden later.
   */
  public synchronized void hideInternal(boolean force) {
    hideRequested = true;
    removeCallbacks(showRunnable);
    showPending = false;

    // When shownAtMillis is -1 this difference has no meaning, which is why the check below tests
    // it. Example: if the bar was shown 200 ms ago, the hide is posted for 300 ms later.
    long elapsed = System.currentTimeMillis() - shownAtMillis;
    if (elapsed < MIN_SHOW_TIME && shownAtMillis != -1 && !force) {
      // The progress spinner was not shown long enough, schedule a hide
      if (!hidePending) {
        // The hidePending guard stops repeated hides from queuing extra runnables.
        postDelayed(hideRunnable, MIN_SHOW_TIME - elapsed);
        hidePending = true;
      }
    } else {
      setVisibility(GONE);
      notifyVisibilityChanged(false);
    }
  }

  /** Hide the progress view if it is visible. */
  public synchronized void hide() {
    hideInternal(false);
  }

  /** Show the progress view after waiting for a minimum delay. */
  public synchronized void show() {
    shownAtMillis = -1;
    hideRequested = false;
    removeCallbacks(hideRunnable);
    hidePending = false;
    // Repeated shows inside the delay keep the first scheduled time instead of restarting it.
    if (!showPending) {
      postDelayed(showRunnable, MS_SHOW_DELAY);
      showPending = true;
    }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Any pending show or hide is dropped, so neither fires across an attach or detach.
    cancelPendingCallbacks();
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    cancelPendingCallbacks();
  }

  /**
   * Sets a {@link VisibilityObserver} to listen for changes in the visibility of this ProgressBar.
   *
   * @param visibilityObserver The observer to attach to this view.
   */
  public void setVisibilityObserver(VisibilityObserver visibilityObserver) {
    this.visibilityObserver = visibilityObserver;
  }

  VisibilityObserver visibilityObserver;

  public CustomContentLoadingProgressBar(Context context) {
    this(context, null);
  }

  public CustomContentLoadingProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
  }

  protected void notifyVisibilityChanged(boolean visible) {
    // Reading the field into a local once means the null check and the call see the same observer.
    VisibilityObserver observer = visibilityObserver;
    if (observer != null) {
      observer.onVisibilityChanged(visible);
    }
  }

}
