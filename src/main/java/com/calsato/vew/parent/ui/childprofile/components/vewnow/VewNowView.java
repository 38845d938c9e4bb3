package com.calsato.vew.parent.ui.childprofile.components.vewnow;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.device.KeyboardUtils;
import app.device.Logger;
import app.device.MutableBox;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.daasuu.bl.ArrowDirection;
import com.daasuu.bl.BubbleLayout;
import com.calsato.vew.R;
import com.calsato.vew.analytics.AnalyticsTracker;
import com.calsato.vew.injection.factory.ComponentRequester;
import com.calsato.vew.persistence.room.entities.UserProfile;
import com.ralbefen.architecture.Event;
import com.ralbefen.architecture.LifecycleEventBus;
import com.ralbefen.architecture.Subject;

import java.util.ArrayList;
import java.util.List;

/**
 * A view of the results of the "vew now" button. Shows the status of individual devices and the
 * various success/failure details.
 */
public class VewNowView implements Subject<VewNowViewState> {
  /**
   * One adapter is kept across popups, and every new popup's list attaches to it, so statuses set
   * through render survive a popup being closed and reopened.
   */
  TextView mVewNowButton;
  LottieAnimationView mProgressView;
  private StatusAdapter statusAdapter = new StatusAdapter();
  /**
   * Non-null only while a popup is showing. It is set after the popup is shown and cleared by the
   * dismiss listener. Render relies on it to open at most one popup.
   */
  private PopupWindow popupWindow;
  private LifecycleEventBus eventBus;
  private AnalyticsTracker analytics;


  // region Constructors
  public VewNowView(LifecycleEventBus eventBus, AnalyticsTracker analytics) {
    this.eventBus = eventBus;
    this.analytics = analytics;
  }

  // endregion


  // region Events
  private void dismissPopup() {
    // This does not clear popupWindow itself. onPopupDismissed does that through the dismiss
    // listener.
    if (popupWindow != null) {
      popupWindow.dismiss();
    }
  }

  /**
   * Runs on every dismissal, whether from the hide button, an outside touch or render, so a
   * DismissEvent is posted in each case.
   */
  private void onPopupDismissed() {
    popupWindow = null;
    eventBus.post(VewNowEvent.class, new DismissEvent());
  }

  // endregion


  // region Popup management
  private void showPopup() {
    View anchor = mVewNowButton;
    Context context = anchor.getContext();
    final Activity activity = KeyboardUtils.getActivity(anchor);
    // Without an activity there is no window to measure. No popup is shown and popupWindow stays
    // null, so the next render tries again.
    if (activity == null) {
      Logger.error("cannot get activity from view");
      return;
    }

    final int maxPopupWidth = (int) context.getResources().getDimension(
            R.dimen.vew_now_overlay_max_width);
    final int screenMargin = (int) context.getResources().getDimension(
        R.dimen.vew_now_overlay_scren_margin);

    LayoutInflater inflater = LayoutInflater.from(context);
    BubbleLayout bubbleLayout = (BubbleLayout)inflater.inflate(R.layout.popup_vew_now, null);

    DisplayMetrics metrics = new DisplayMetrics();
    activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    int screenWidth = metrics.widthPixels;
    final int[] anchorViewLocation = new int[2];
    anchor.getLocationOnScreen(anchorViewLocation);
    final int anchorViewOffset = anchorViewLocation[0];
    final int anchorViewWidth = anchor.getWidth();
    final float ARROW_WIDTH = bubbleLayout.getArrowWidth();
    final int DESIRED_ARROW_POSITION = anchorViewWidth/2;
    // Worked example: screen 1080, margin 32, anchor at x=700 with width 200. The anchor centre is
    // 100 into the anchor, and 1080 - 700 - 100 - 32 = 248 px remain to its right before the
    // margin.
    final int screenRightMargin = screenWidth - anchorViewOffset - DESIRED_ARROW_POSITION - screenMargin;
    // The popup fills the screen minus both margins, capped at maxPopupWidth: min(1016, 900) =
    // 900.
    int popupWidth = Math.min(screenWidth - (2*screenMargin), maxPopupWidth);
    // This is the anchor centre measured from the popup's left edge, less half the arrow. With a
    // 40 px arrow: 900 - 248 - 20 = 632.
    final float ARROW_POSITION = popupWidth -screenRightMargin -(ARROW_WIDTH/2f);

    bubbleLayout.setArrowDirection(ArrowDirection.TOP);
    bubbleLayout.setArrowPosition(ARROW_POSITION);
    PopupWindow popupWindow = new PopupWindow(
        bubbleLayout,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        true);
    popupWindow.setWidth(popupWidth);
    popupWindow.setOutsideTouchable(true);
    popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
    // A background drawable is needed for outside touches to dismiss the popup on older platform
    // versions. It is transparent so only the bubble shape shows.
    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    // Shifts the popup left of the anchor's left edge so its right edge sits screenMargin from the
    // screen edge. -(900 - 100 - 248) = -552 puts the left edge at 148 and the right at 1048 =
    // 1080 - 32. The arrow centre then lands at 148 + 632 + 20 = 800, the anchor centre.
    int xoff = -(popupWidth - DESIRED_ARROW_POSITION - screenRightMargin);
    popupWindow.showAsDropDown(anchor, xoff, 0);
    popupWindow.setOnDismissListener(this::onPopupDismissed);
    // Must follow showAsDropDown. The root view's layout params are cast to
    // WindowManager.LayoutParams, which holds only once the popup window is attached.
    dimBackground(popupWindow, context);

    setupRecycler(bubbleLayout, context);
    setupHideButton(bubbleLayout);

    // Assigned last, after the popup is shown and its dismiss listener set.
    this.popupWindow = popupWindow;
  }

  /**
   * Dims everything behind the popup by 0.43. Does nothing if the window service is unavailable.
   */
  private void dimBackground(PopupWindow popupWindow, Context context) {
    View rootView = popupWindow.getContentView().getRootView();
    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    if (windowManager == null) {
      return;
    }
    WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) rootView.getLayoutParams();
    layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
    layoutParams.dimAmount = 0.43f;
    windowManager.updateViewLayout(rootView, layoutParams);
  }
  // endregion


  // start animation
  private void startProgressAnimation() {
    // Used only on the render that first opens the popup. The start animation gets a repeat count
    // of 1. The looping composition loads asynchronously, so the holder stays empty until loading
    // completes.
    mProgressView.setVisibility(View.VISIBLE);

    mProgressView.setAnimation(R.raw.anim_vew_now_start);
    mProgressView.setRepeatCount(1);
    mProgressView.playAnimation();

    MutableBox<LottieComposition> outerCompositionHolder = new MutableBox<>();
    LottieCompositionFactory.fromRawRes(mProgressView.getContext(), R.raw.anim_vew_now)
        .addListener((composition) -> {
          outerCompositionHolder.setValue(composition);
        });

    VewNowRepeatListener listener = new VewNowRepeatListener(
        this,
        outerCompositionHolder);
    mProgressView.addAnimatorListener(listener);
  }

  // region Event observers
  io.reactivex.Observable<VewNowView.VewNowEvent> observeEvents() {
    return eventBus.getStream(VewNowEvent.class);
  }
  // endregion


  // region Actions
  void requestVewNow() {
    eventBus.post(VewNowEvent.class, new RequestEvent());
  }
  // endregion


  // region Events
  public interface VewNowEvent extends Event {
  }

  public class RequestEvent implements VewNowEvent {
  }

  public class DismissEvent implements VewNowEvent {
  }
  // endregion


  // region Vew Now button management
  void bind(ConstraintLayout vewNowView) {
    ButterKnife.bind(this, vewNowView);
  }

  /**
   * The popup opens only when requested and there is at least one status. A request with an empty
   * list closes any open popup. transitionState is true only on the render that opens it, which
   * picks the start animation over the plain loop.
   */
  public void render(VewNowViewState state) {
    Logger.debug("load:" + state.toString());
    boolean transitionState = false;
    boolean showPopup = state.isShowPopUp();
    if (showPopup && state.getStatusList().size() > 0) {
      if (popupWindow == null) {
        showPopup();
        transitionState = true;
      }
      // Statuses are refreshed on every render while the popup is open, not only when it opens.
      statusAdapter.updateStatuses(state.getStatusList());
    } else if (popupWindow != null) {
      dismissPopup();
    }

    updateButton(state, transitionState);
  }
  // endregion


  // region Methods
  void dismiss() {
    dismissPopup();
  }


  // region Listeners
  private void updateButton(
      VewNowViewState state,
      boolean transitionState) {

    // Dimmed to 0.3 only when the button is ready and no device is online. While a request runs,
    // the button stays fully opaque.
    if (state.isButtonReady() && !state.hasOnlineDevices()) {
      mVewNowButton.setAlpha(0.3f);
    } else {
      mVewNowButton.setAlpha(1.0f);
    }
    if (state.isButtonReady()) {
      // Progress visibility marks whether an animation runs. It is stopped only when visible and
      // started only when GONE, so repeated renders of the same state change nothing.
      if (mProgressView.getVisibility() == View.VISIBLE) {
        // when just stopping
        mProgressView.setVisibility(View.GONE);
        mProgressView.cancelAnimation();
        mProgressView.removeAllAnimatorListeners();
      }
      mVewNowButton.setText(R.string.child_profile_vew_now);
    } else {
      if (mProgressView.getVisibility() == View.GONE) {
        // when just starting
        if (transitionState) {
          startProgressAnimation();
        } else {
          // Reached when vewing is under way without this render opening the popup, so the loop
          // starts without the start animation.
          playAnimation(null);
        }
      }
      // Text is cleared while the progress animation occupies the button.
      mVewNowButton.setText("");
    }
  }

  /**
   * A null composition loads the looping animation by resource. It repeats until the button
   * becomes ready.
   */
  void playAnimation(LottieComposition composition) {
    mProgressView.setVisibility(View.VISIBLE);
    mProgressView.setProgress(0f);

    if (composition != null) {
      mProgressView.setComposition(composition);
    } else {
      mProgressView.setAnimation(R.raw.anim_vew_now);
    }
    mProgressView.setRepeatCount(ValueAnimator.INFINITE);
    mProgressView.playAnimation();
  }

  // endregion


  // region View management
  private void setupRecycler(ViewGroup rootView, Context ctx) {
    ListDividerDecoration decoration =
        new ListDividerDecoration(ctx, RecyclerView.VERTICAL);
    Drawable divider = ctx.getDrawable(R.drawable.bg_divider);
    decoration.setDrawable(divider);

    RecyclerView recyclerView = rootView.findViewById(R.id.rv_device_vew_status);
    recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext()));
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.setAdapter(statusAdapter);
    recyclerView.addItemDecoration(decoration);
  }

  private void setupHideButton(ViewGroup rootView) {
    TextView hideView = rootView.findViewById(R.id.tv_hide);
    hideView.setOnClickListener(view -> {
      analytics.trackEvent("Click Close");
      dismissPopup();
    });
  }


  // endregion


  // region status adapter

  private static class StatusAdapter
      extends RecyclerView.Adapter<StatusAdapter.StatusViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 before the first update.
     */
    private List<Pair<UserProfile, VewNowStatus>> statuses = new ArrayList<>(0);

    public StatusAdapter() {
    }


    // region Lifecycle methods
    @Override
    public StatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View listItem = LayoutInflater.from(parent.getContext()).inflate(
          R.layout.list_device_vew_now,
          parent,
          false);
      return new StatusViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(StatusViewHolder holder, int position) {
      Pair<UserProfile, VewNowStatus> device = statuses.get(position);
      holder.bind(device);
    }

    @Override
    public int getItemCount() {
      return statuses.size();
    }
    // endregion


    // region Methods
    void updateStatuses(List<Pair<UserProfile, VewNowStatus>> statuses) {
      // Keeps the caller's list rather than a copy. Every row is redrawn, since no per-item
      // changes are computed.
      this.statuses = statuses;
      notifyDataSetChanged();
    }
    // endregion


    @SuppressWarnings("SpellCheckingInspection")
    static class StatusViewHolder
        extends RecyclerView.ViewHolder {
      private TextView nameText;
      private TextView statusText;
      private ImageView statusIcon;
      private ProgressBar progressBar;


      // region Lifecycle methods
      StatusViewHolder(View view) {
        super(view);
        nameText = view.findViewById(R.id.tv_device_name);
        statusText = view.findViewById(R.id.tv_vew_status);
        statusIcon = view.findViewById(R.id.iv_vew_status);
        progressBar = view.findViewById(R.id.pb_vew_status);
      }
      // endregion


      // region Methods
      void bind(Pair<UserProfile, VewNowStatus> device) {
        // A VEWING row shows the progress bar instead of an icon. getStatusIcon is asked only for
        // the other statuses, as it has no VEWING case.
        final VewNowStatus status = device.second;
        final UserProfile profile = device.first;
        final Context context = nameText.getContext();

        nameText.setText(profile.getDisplayAddress());
        statusText.setText(getStatusText(context, status));
        if (device.second == VewNowStatus.VEWING) {
          progressBar.setVisibility(View.VISIBLE);
          statusIcon.setVisibility(View.GONE);
        } else {
          //noinspection WrongConstant
          progressBar.setVisibility(View.GONE);
          statusIcon.setVisibility(View.VISIBLE);
          statusIcon.setImageResource(getStatusIcon(status));
        }
      }

      String getStatusText(Context context, VewNowStatus status) {
        // Every VewNowStatus constant needs a case here and in getStatusIcon, otherwise binding a
        // row with it throws.
        switch (status) {
          case VEWING:
            return context.getString(R.string.child_profile_vew_now_vewing);
          case OFFLINE:
            return context.getString(R.string.child_profile_vew_now_offline);
          case FAILURE:
            return context.getString(R.string.child_profile_vew_now_failed);
          case SUCCESS:
            return context.getString(R.string.child_profile_vew_now_success);
        }
        throw new RuntimeException("Unhandled vew status: " + status);
      }

      int getStatusIcon(VewNowStatus status) {
        switch (status) {
          case OFFLINE:
            return R.drawable.ic_offline;
          case FAILURE:
            return R.drawable.ic_priority_high;
          case SUCCESS:
            return R.drawable.ic_check_green;
        }
        throw new RuntimeException("Unhandled vew status: " + status);
      }

      // endregion
    }
  }
  // endregion


  // region Public types
  public enum VewNowStatus {
    OFFLINE,
    VEWING,
    SUCCESS,
    FAILURE,
  }

  // endregion


  public interface VewNowViewFactory extends ComponentRequester {
  }
}
