/*
 * Shows a user's screenshot samples as a horizontal pager that snaps to one page per swipe, and
 * lets the viewer delete the current screenshot or add and remove highlighted words from the
 * user's word lists. onCreate reads the arguments and gets the activity-scoped TimelineViewModel
 * and its history LiveData; onCreateView binds the views, starts the overlay presenter, builds the
 * RecyclerView and only then observes the history, so onSamplesLoaded always has an adapter to
 * fill. Deleting and word-list changes follow one pattern: show loading, run a view-model call,
 * then map the returned integer code to an analytics event or an error message. Tapping an image
 * slides the toolbar and footer in or out by rewriting ConstraintSet anchors.
 */
package com.calsato.vew.parent.ui.fullscreenshot;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import app.device.Logger;
import app.device.MutableBox;

import androidx.transition.Transition;
import androidx.transition.TransitionInflater;
import androidx.transition.TransitionManager;

import com.calsato.vew.R;
import com.calsato.vew.analytics.AnalyticsTracker;
import com.calsato.vew.analytics.EventBuilder;
import com.calsato.vew.base.BaseFragment;
import com.calsato.vew.data.UserFlagsStore;
import com.calsato.vew.repository.SampleRepository;
import com.calsato.vew.injection.factory.ComponentCreator;
import com.calsato.vew.di.factory.ViewModelFactory;
import com.calsato.vew.glide.EncryptedUrlFactory;
import com.calsato.vew.parent.ui.customwords.ListType;
import com.calsato.vew.ui.history.TimelineItem;
import com.calsato.vew.ui.history.TimelineViewModel;
import com.calsato.vew.util.DialogLauncher;
import com.ralbefen.architecture.LifecycleEventBus;
import com.ralbefen.network.remote.filter.category.FilterCategory;

import io.reactivex.disposables.Disposable;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class FullScreenshotFragment extends BaseFragment {

  /**
   * Toolbar, pager and root layout are assigned by FullScreenshotFragment_ViewBinding and set back
   * to null by its unbind().
   */
  Toolbar mToolbar;

  RecyclerView mScreenshotsRecyclerView;

  ConstraintLayout mRootView;

  /**
   * Injected by FullScreenshotFragment_MembersInjector before onCreate, which uses it as the
   * factory for the activity-scoped TimelineViewModel.
   */
  ViewModelFactory mSettingsProvider;

  /**
   * Handed to the adapter, which uses it to build the image load model for each sample.
   */
  EncryptedUrlFactory mImageLoader;

  SampleRepository mViewModelFactory;

  /**
   * Holds the don't-ask-again flag that lets deleteClicked() skip the confirmation dialog.
   */
  UserFlagsStore mPreferences;


  /**
   * Package-visible because ScreenshotScrollListener reads it directly to record swipes.
   */
  AnalyticsTracker mAnalytics;

  ComponentCreator mComponentFactory;

  /**
   * Created in the field initializer, so it already exists when onCreate passes it to the overlay
   * presenter factory.
   */
  private LifecycleEventBus mLifecycleProvider = LifecycleEventBus.getInstance(this);
  private ScreenshotAdapter mAdapter;
  private CustomWordsViewModel mCustomWordsViewModel;
  /**
   * Collects every overlay subscription so that onDestroyView() can dispose of all of them.
   */
  private Collection<Disposable> mDisposables = new HashSet<>();
  private FullscreenPresenter mOverlayViewModel;
  /**
   * Null until the first non-null history arrives; onSamplesLoaded uses that null to tell the
   * first load from later refreshes. It is a fragment field, so it outlives onDestroyView and
   * restoreScrollPosition can reapply it when the view is rebuilt.
   */
  private Integer mScrollPosition = null;
  /**
   * Activity-scoped history of the user's samples; it feeds the adapter and is read directly when
   * deleting.
   */
  private LiveData<List<TimelineItem>> mSamples;

  private TimelineViewModel mSampleViewModel;

  /**
   * Identify the screenshot that was tapped to open this screen; filled from the argument Bundle
   * and compared field by field in findSamplePosition and the shared-element listener.
   */
  private String mUserId;
  private String mDeviceId;
  private String mSampleId;
  private int mScreenIndex;
  /**
   * Records the viewed sample and updates the overlay once scrolling stops.
   */
  private RecyclerView.OnScrollListener mScrollListener = new ScreenshotScrollListener(this);


  private void setupRecyclerView() {

    // The adapter's click listener toggles the toolbar and footer whenever an image is tapped.
    mAdapter = new ScreenshotAdapter(requireContext().getApplicationContext(), //
        view -> toggleChrome(), //
        mImageLoader);

    LinearLayoutManager layoutManager =
        new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

    mScreenshotsRecyclerView.setLayoutManager(layoutManager);
    // With prefetch off, holders are only created for positions that are actually laid out; the
    // view cache of three keeps pages that were just scrolled away bound, so swiping back to them
    // does not rebind.
    mScreenshotsRecyclerView.getLayoutManager().setItemPrefetchEnabled(false);
    mScreenshotsRecyclerView.setItemViewCacheSize(3);
    mScreenshotsRecyclerView.setItemAnimator(new DefaultItemAnimator());
    mScreenshotsRecyclerView.setAdapter(mAdapter);
    // The scroll listener is removed again in onDestroyView.
    mScreenshotsRecyclerView.addOnScrollListener(mScrollListener);
  }


  /**
   * Deletes the screenshot that is fully visible in the pager. Nothing happens if the history has
   * no value yet or no page is fully visible (-1). The sample is addressed by its record's
   * getVersionName() and getToken() plus the item position; code 0 logs a Delete Image event, 2
   * and 3 show the network and server errors, and any other code shows the unknown error.
   */
  private void deleteScreenshot() {

    //Locate the screenshot at the current position
    int position = getCurrentPosition();

    TimelineItem item = null;

    if (mSamples.getValue() != null && position != -1) {
      item = mSamples.getValue().get(position);
    }

    if (item == null) {
      return;
    }

    String userId = item.getRecord().getVersionName();
    String sampleId = item.getRecord().getToken();
    int screenIndex = item.getPosition();

    showLoading();
    // Observed with the view lifecycle owner, so the callback is dropped if the view is destroyed
    // before the result arrives.
    mSampleViewModel.loadCount(userId, sampleId, screenIndex).observe(getViewLifecycleOwner(), code -> {

      hideLoading();

      switch (code) {

        case 0:
          mAnalytics.trackEvent("Delete Image");
          return;

        case 2:
          showNoNetworkError();
          return;

        case 3:
          showServerError();
          return;

        default:
          showUnknownError();
      }
    });
  }


  /**
   * Returns the first item that is completely on screen, or -1 when none is, for example midway
   * through a swipe between two pages. Package-visible for ScreenshotScrollListener.
   */
  final int getCurrentPosition() {
    return ((LinearLayoutManager) mScreenshotsRecyclerView.getLayoutManager())
        .findFirstCompletelyVisibleItemPosition();
  }

  /**
   * Moves the toolbar and footer off screen: the toolbar loses its top anchor and its bottom is
   * pinned to the parent's top, and the footer loses its bottom anchor and its top is pinned to
   * the parent's bottom (ConstraintSet TOP is 3, BOTTOM is 4, the parent id is 0). toggleChrome
   * calls this when isChromeVisible() reports true, so a tap on visible chrome slides it away.
   */
  private void showChrome() {
    ConstraintSet set = new ConstraintSet();
    set.clone(mRootView);

    int headerId = R.id.tb_toolbar;
    set.clear(headerId, 3);
    set.connect(headerId, 4, 0, 3);

    int infoId = R.id.rl_footer;
    set.clear(infoId, 4);
    set.connect(infoId, 3, 0, 4);

    set.applyTo(mRootView);
  }

  /**
   * Initialize word match presentation and monitor it for selections.
   */
  private void observeOverlays() {

    // bindLayout needs mRootView, so this must run after bindViews in onCreateView.
    mOverlayViewModel.bindLayout(mRootView);
    // Each new overlay list for mUserId is rendered; mUserId is already set because onCreate ran
    // readArguments before the view was created.
    mOverlayViewModel.observe(mUserId).observe(getViewLifecycleOwner(), overlayList -> mOverlayViewModel.render(overlayList));

    Disposable disposable =
        mOverlayViewModel.getOverlayPresenter().subscribe(action -> {
          Logger.debug(action.toString());
          // Only match selections are acted on; every other event is just logged.
          if (action instanceof OverlayView.MatchSelectedEvent) {
            handleWordAction(((OverlayView.MatchSelectedEvent) action).match);
          }
        });

    // Disposed in onDestroyView(), so the subscription does not outlive the view.
    mDisposables.add(disposable);
  }

  /**
   * Reads the toolbar's current layout params: topToTop is -1 (unset) after showChrome cleared it
   * and points at the parent after hideChrome, so the result follows the last ConstraintSet
   * applied.
   */
  private boolean isChromeVisible() {
    ConstraintSet set = new ConstraintSet();
    set.clone(mRootView);

    int toolbarAnchor = ((ConstraintLayout.LayoutParams) mToolbar.getLayoutParams()).topToTop;
    return toolbarAnchor != -1;
  }

  /**
   * Scroll back to the last active screenshot.
   */
  private void restoreScrollPosition() {
    // Does nothing before the first history load has chosen a position, or while the pager is not
    // bound.
    if (mScrollPosition == null) {
      return;
    }

    if (mScreenshotsRecyclerView == null) {
      return;
    }

    mScreenshotsRecyclerView.scrollToPosition(mScrollPosition);
  }

  /**
   * The order of steps matters: views are bound before anything touches them, the adapter exists
   * before mSamples is observed because LiveData may deliver a cached list at once, and the
   * shared-element listener is installed before that first bind.
   */
  @Override public View onCreateView( //
      LayoutInflater inflater,  //
      ViewGroup container,  //
      Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_full_screenshot, container, false);
    bindViews(view);

    observeOverlays();

    setUpToolbar((AppCompatActivity) requireActivity(), mToolbar);

    setupRecyclerView();

    mSamples.observe(getViewLifecycleOwner(), this::onSamplesLoaded);

    setupSharedElementTransition(mAdapter);

    restoreScrollPosition();

    new PagerSnapHelper()//
        .attachToRecyclerView(mScreenshotsRecyclerView);

    return view;
  }

  @Override
  public void onDestroyView() {

    //Remove the scroll listener and dispose the overlay subscriptions.
    mScreenshotsRecyclerView.removeOnScrollListener(mScrollListener);

    // The overlay subscriptions are not tied to the view lifecycle the way LiveData observers are,
    // so each one must be disposed here.
    for (Disposable disposable : mDisposables) {
      disposable.dispose();
    }

    super.onDestroyView();
  }

  @Override public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    // Arguments must be read first, because getHistory below needs mUserId.
    readArguments(getArguments());

    // Scoped to the activity, so other fragments of the same activity that ask for
    // TimelineViewModel get this same instance and its loaded history.
    mSampleViewModel =
        ViewModelProviders.of(requireActivity(), mSettingsProvider).get(TimelineViewModel.class);

    mCustomWordsViewModel = createViewModel(CustomWordsViewModel.class);

    mSamples = mSampleViewModel.getHistory(mUserId);


    mOverlayViewModel = mComponentFactory.createComponent(FullscreenPresenter.class, mLifecycleProvider);
  }

  /**
   * Called by DeleteClickListener when the delete button is tapped.
   */
  void deleteClicked() {

    //Check if we've requested to skip confirmation and proceed immediately.
    if (mPreferences.isDontAskAgainDelete()) {
      deleteScreenshot();
      return;
    }

    showDeleteConfirmation();
  }

  /**
   * Notify the view model of the sample that is being viewed.
   *
   * @param position The index of the sample selected.
   */
  void recordViewedSample(int position) {

    // Reads from the adapter's list, so position must be a valid index into the samples last
    // passed to setSamples.
    TimelineItem item = mAdapter.getSample(position);
    mSampleViewModel.setSession(item.getRecord().getToken(), item.getPosition());
  }

  /**
   * Tells the overlay presenter which screenshot's word matches to show; called after the first
   * load, after later refreshes and when a swipe settles.
   */
  void selectScreenshot(int index) {
    mOverlayViewModel.setSelectedIndex(index);
  }

  /**
   * Builds only the argument Bundle, not a fragment; the four keys must match the ones read in
   * readArguments.
   */
  public static Bundle newInstance(String userId, String deviceId, String sampleId, int index) {
    Bundle bundle = new Bundle();
    bundle.putString("arg_user_id", userId);
    bundle.putString("arg_device_id", deviceId);
    bundle.putString("arg_sample_id", sampleId);
    bundle.putInt("arg_screen_index", index);
    return bundle;
  }

  /**
   * Removes one word by passing a single-element set with ListType.WHITELIST; the codes are
   * handled as in deleteScreenshot, with a Delete Whitelist - Pill event on 0.
   */
  private void removeFromWhitelist(String word) {

    showLoading();
    mCustomWordsViewModel.updateCustomWords(mUserId, Collections.singleton(word), ListType.WHITELIST) //
        .observe(getViewLifecycleOwner(), code -> {

          hideLoading();

          switch (code) {

            case 0:
              mAnalytics.trackEvent("Delete Whitelist - Pill");
              return;

            case 2:
              showNoNetworkError();
              return;

            case 3:
              showServerError();
              return;

            default:
              showUnknownError();
          }
        });
  }

  /**
   * Find the location in the recycler view containing the sample that matches the sample passed in the arguments.
   *
   * @param timelineItems The list of samples for the selected user.
   * @return The position of the matching sample, or 0 if none matches.
   */
  private int findSamplePosition(List<TimelineItem> timelineItems) {

    // All four values (user, device, sample id and screen index) must match. For example, with
    // mSampleId "abc" and mScreenIndex 2, an item for abc at screen 1 is skipped and the item for
    // abc at screen 2 returns its index; if the arguments were missing, the null ids match nothing
    // and the first page is used.
    for (int col = 0, last = timelineItems.size(); col < last; col += 1) {

      TimelineItem item = timelineItems.get(col);

      int screen = item.getPosition();

      String userId = item.getRecord().getVersionName();
      String deviceId = item.getRecord().getPackageName();
      String sampleId = item.getRecord().getToken();

      if (userId.equals(mUserId) //
          && deviceId.equals(mDeviceId) //
          && sampleId.equals(mSampleId) //
          && screen == mScreenIndex) {
        return col;
      }
    }

    return 0;
  }

  private void readArguments(Bundle bundle) {

    // Without arguments the ids stay null and the index stays 0, so findSamplePosition falls back
    // to position 0.
    if (bundle == null) {
      return;
    }

    mUserId = bundle.getString("arg_user_id");
    mDeviceId = bundle.getString("arg_device_id");
    mSampleId = bundle.getString("arg_sample_id");
    mScreenIndex = bundle.getInt("arg_screen_index");
  }

  /**
   * Chooses the confirmation dialog from the match's category and disabled flag: for the CUSTOM
   * category a disabled match offers adding the word to the blacklist and an enabled one offers
   * removal, and for any other category a disabled match offers removal from the whitelist and an
   * enabled one offers adding it.
   */
  private void handleWordAction(MatchWrapper wrapper) {

    FilterCategory category = wrapper.getKeywordMatch().getCategory();
    String word = wrapper.getKeywordMatch().getTerm();
    boolean isDisabled = wrapper.isDisabled();

    if (category == FilterCategory.CUSTOM) {

      if (isDisabled) {
        showAddBlacklistDialog(word);
      } else {
        showRemoveBlacklistDialog(word);
      }
    } else {

      if (isDisabled) {
        showRemoveWhitelistDialog(word);
      } else {
        showAddWhitelistDialog(word);
      }
    }
  }

  private void onSamplesLoaded(List<TimelineItem> samples) {

    // Null values are ignored; an empty list leaves the screen through navigateBack().
    if (samples == null) {
      return;
    }

    if (samples.size() == 0) {
      navigateBack();
      return;
    }

    // The private key is set before the samples, so the binds that follow setSamples already have
    // it.
    mAdapter.setPrivateKey(mSampleViewModel.getPrivateKey());
    mAdapter.setSamples(samples);

    //On initial load, the scroll position is null so locate the selected image
    //in the loaded samples.
    if (mScrollPosition == null) {
      mScrollPosition = findSamplePosition(samples);
      //Scroll to the located position.
      restoreScrollPosition();
      // The overlay is selected by the located index rather than by getCurrentPosition(), because
      // the scroll requested just above has not been laid out yet.
      selectScreenshot(mScrollPosition);
    } else {
      //Update the overlay for the screenshot currently shown.
      selectScreenshot(getCurrentPosition());
    }
  }

  /**
   * Adds 'word' to the whitelist.
   *
   * @param word The word to add to the whitelist
   */
  private void addToWhitelist(String word) {

    showLoading();
    mCustomWordsViewModel.addToWhitelist(mUserId, word) //
        .observe(getViewLifecycleOwner(), addition -> {

          int code = addition.getCode();

          hideLoading();

          // isGlossary is only used as a property of the success event.
          boolean isPredefined = addition.isGlossary();

          switch (code) {

            case 0: {
              EventBuilder event = mAnalytics.startEvent("Add Whitelist - Pill");
              event.putBoolean("Is Glossary", isPredefined);
              event.send();
              return;
            }

            case 2:
              showNoNetworkError();
              return;

            case 3:
              showServerError();
              return;

            // There is no break: after the event is sent, control falls into default and the
            // unknown-error message is shown as well.
            case 23: {
              EventBuilder event = mAnalytics.startEvent("Encounter Error");
              event.putString("Type", "Custom - Entry Already Exists");
              event.send();
            }
            default:
              showUnknownError();
          }
        });
  }

  private void addToBlacklist(String word) {

    showLoading();
    mCustomWordsViewModel.addToBlacklist(mUserId, word) //
        .observe(getViewLifecycleOwner(), addition -> {

          hideLoading();

          int code = addition.getCode();

          switch (code) {

            case 0:
              mAnalytics.trackEvent("Add Blacklist - Pill");
              return;

            case 2:
              showNoNetworkError();
              return;

            case 3:
              showServerError();
              return;

            // Codes 23 and 24 send the same event and, with no break, also show the unknown error.
            case 23:
            case 24: {
              EventBuilder event = mAnalytics.startEvent("Encounter Error");
              event.putString("Type", "Custom - Entry Already Exists");
              event.send();
            }
            default:
              showUnknownError();
          }
        });
  }

  /**
   * Display a dialog asking the user to confirm that they are removing 'word' from their blacklist.
   *
   * @param word The word to remove.
   */
  private void showRemoveBlacklistDialog(String word) {

    DialogLauncher.showDefaultCancelDialog(getActivity(), dialog -> {
      dialog.setMessage(getString(R.string.full_screen_popup_remove_blacklist_message, word));
      dialog.setAction(getString(R.string.full_screen_popup_remove_blacklist_message_action),
          () -> {
            addToWhitelist(word);
            dialog.dismiss();
          });
    });
  }

  /**
   * Display a dialogue asking the user to confirm that they are adding 'word' to their blacklist.
   *
   * @param word The word to add.
   */
  private void showAddBlacklistDialog(String word) {

    DialogLauncher.showDefaultCancelDialog(getActivity(), dialog -> {
      dialog.setMessage(getString(R.string.full_screen_popup_add_blacklist_message, word, word));
      dialog.setAction(getString(R.string.full_screen_popup_add_blacklist_message_action),
          () -> {
            addToBlacklist(word);
            dialog.dismiss();
          });
    });
  }

  /**
   * Display a dialogue asking the user to confirm that they're adding 'word' to their whitelist.
   *
   * @param word The word to add.
   */
  private void showAddWhitelistDialog(String word) {

    DialogLauncher.showDefaultCancelDialog(getActivity(), dialog -> {
      dialog.setMessage(getString(R.string.full_screen_popup_add_whitelist_message, word));
      dialog.setAction(getString(R.string.full_screen_popup_add_whitelist_message_action),
          () -> {
            addToWhitelist(word);
            dialog.dismiss();
          });
    });
  }

  /**
   * Display a dialogue asking the user to confirm that they're removing 'word' from the whitelist.
   *
   * @param word The word to remove.
   */
  private void showRemoveWhitelistDialog(String word) {

    DialogLauncher.showDefaultCancelDialog(getActivity(), dialog -> {
      dialog.setMessage(
          getString(R.string.full_screen_popup_remove_whitelist_message, word, word));
      dialog.setAction(getString(R.string.full_screen_popup_remove_whitelist_message_action),
          () -> {
            removeFromWhitelist(word);
            dialog.dismiss();
          });
    });
  }

  private void showDeleteConfirmation() {

    // The box carries the checkbox state from the checkbox callback to the confirm action; it
    // starts false, so an untouched checkbox keeps the confirmation on.
    MutableBox<Boolean> box = new MutableBox<>();
    box.setValue(false);

    DialogLauncher.showCancelDialog(getActivity(), dialog -> {

      dialog.setMessage(getString(R.string.full_screen_popup_delete_message));

      dialog.setCheckbox(getString(R.string.full_screen_popup_delete_checkbox),
          box::setValue);

      dialog.setAction(getString(R.string.full_screen_popup_delete_action),
          () -> {

            boolean confirmationSkipped = box.getValue();
            // The flag is written on every confirmed delete, so leaving the box unchecked stores
            // false; cancelling leaves the preference unchanged.
            mPreferences.setDontAskAgainDelete(confirmationSkipped);

            deleteScreenshot();
            dialog.dismiss();
          });
    });
  }

  /**
   * Brings the toolbar back by clearing its bottom anchor and pinning its top to the parent's top,
   * and pins the footer's bottom to the parent's bottom, reversing showChrome.
   */
  private void hideChrome() {

    ConstraintSet set = new ConstraintSet();
    set.clone(mRootView);

    int headerId = R.id.tb_toolbar;
    set.clear(headerId, 4);
    set.connect(headerId, 3, 0, 3);

    int infoId = R.id.rl_footer;
    set.connect(infoId, 4, 0, 4);
    set.connect(infoId, 3, -1, 4);

    set.applyTo(mRootView);
  }

  private void toggleChrome() {
    // Picks between the two ConstraintSet layouts from the toolbar's current anchor.
    if (isChromeVisible()) {
      showChrome();
    } else {
      hideChrome();
    }
    TransitionManager.beginDelayedTransition(mRootView);
  }

  private void setupSharedElementTransition(ScreenshotAdapter adapter) {

    setSharedElementEnterTransition(TransitionInflater.from(getContext()).inflateTransition(R.transition.image_shared_element_transition).setDuration(375L));

    Transition transition = new androidx.transition.Fade();
    transition.setDuration(375L);
    transition.setInterpolator(new androidx.interpolator.view.animation.FastOutSlowInInterpolator());
    setEnterTransition(transition);

    // The enter transition waits until the adapter binds the tapped screenshot; if that item is
    // never bound, this method does not start it.
    postponeEnterTransition();

    //Start the postponed transition once the selected screenshot has been bound.
    adapter.setSampleClickListener((sampleId, screenIndex, view) -> {
      if (!(sampleId.equals(mSampleId) && screenIndex == mScreenIndex)) {
        return;
      }

      // The listener removes itself, so later binds, such as scrolling back to this item, do not
      // start the transition again.
      adapter.setSampleClickListener(null);
      // The name combines sample id and screen index, for example sample_abc_2 for sample abc at
      // screen 2.
      view.setTransitionName("sample_" + mSampleId + "_" + mScreenIndex);
      startPostponedEnterTransition();
    });
  }
}
