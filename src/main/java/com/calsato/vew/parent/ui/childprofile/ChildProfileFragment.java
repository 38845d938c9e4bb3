/*
 * Drives the child profile screen: it reads the child's user id from the arguments, builds four
 * components (VewNow, tiles, footer and bar chart) through the injected ComponentCreator, and
 * attaches them to views from its layout. Only after the enter animation does it subscribe to each
 * component's events and LiveData, route events between components and start the
 * PeriodicRefresher, which onDestroyView stops again. The app bar's collapsed state drives the
 * toolbar title and elevation and is saved across recreation. An activity-scoped TimelineViewModel
 * remembers the last opened screenshot so its tile can be restored on return.
 */
package com.calsato.vew.parent.ui.childprofile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.FragmentNavigator;

import com.calsato.vew.R;
import com.calsato.vew.analytics.CrashLogger;
import com.calsato.vew.base.BaseFragment;
import com.calsato.vew.repository.PurchaseRepository;
import com.calsato.vew.injection.factory.ComponentCreator;
import com.calsato.vew.parent.ui.childprofile.components.barchart.BarChartPresenter;
import com.calsato.vew.parent.ui.childprofile.components.barchart.BarChartState;
import com.calsato.vew.parent.ui.childprofile.components.footer.CategorySelection;
import com.calsato.vew.parent.ui.childprofile.components.footer.DeviceNameSet;
import com.calsato.vew.parent.ui.childprofile.components.footer.FooterPresenter;
import com.calsato.vew.parent.ui.childprofile.components.footer.FooterState;
import com.calsato.vew.parent.ui.childprofile.components.footer.FooterView;
import com.calsato.vew.parent.ui.childprofile.components.tiles.TileComponent;
import com.calsato.vew.parent.ui.childprofile.components.tiles.TileState;
import com.calsato.vew.parent.ui.childprofile.components.tiles.TileSummary;
import com.calsato.vew.parent.ui.childprofile.components.tiles.TileView;
import com.calsato.vew.parent.ui.childprofile.components.vewnow.VewNowPresenter;
import com.calsato.vew.parent.ui.childprofile.components.vewnow.VewNowSession;
import com.calsato.vew.parent.ui.childprofile.components.vewnow.VewNowView;
import com.calsato.vew.parent.ui.customwords.CustomWordsFragment;
import com.calsato.vew.parent.ui.edituser.EditUserFragment;
import com.calsato.vew.parent.ui.fullscreenshot.FullScreenshotFragment;
import com.calsato.vew.parent.ui.paircode.MakePairCodeFragment;
import com.calsato.vew.persistence.room.entities.SessionRecord;
import com.calsato.vew.ui.history.PeriodicRefresher;
import com.calsato.vew.ui.history.TimelineItem;
import com.calsato.vew.ui.history.TimelineViewModel;
import com.calsato.vew.util.DialogLauncher;
import com.calsato.vew.util.ImageLoader;
import com.google.android.material.appbar.AppBarLayout;
import com.ralbefen.architecture.LifecycleEventBus;

import io.reactivex.disposables.Disposable;

import java.util.Collection;
import java.util.HashSet;

public class ChildProfileFragment extends BaseFragment {

    /**
     * Package-private so the members injector can assign them; onCreate reads viewModelFactory, so
     * injection must have run before it.
     */
    PeriodicRefresher presenter;
    ComponentCreator viewModelFactory;
    PurchaseRepository skuLimiter;

    ConstraintLayout mRootView;
    Toolbar mToolbar;
    TextView mToolbarTitle;
    ImageView mAvatar;
    TextView mNameView;
    ConstraintLayout mUserDetailConstraintLayout;
    ConstraintLayout mBarChartConstraintLayout;
    AppBarLayout mAppBarLayout;
    CoordinatorLayout mCoordinatorLayout;

    private String userId;
    private VewNowPresenter vewNowComponent;
    private TileComponent tilesComponent;
    private FooterPresenter footerComponent;
    private BarChartPresenter barChartComponent;
    private ChildProfileViewModel childProfileViewModel;
    private TimelineViewModel screenshotState;
    /**
     * Last offset the app bar reported; 0 means fully expanded and negative values mean scrolled
     * up. It lives on the fragment rather than the view, so it outlasts view recreation.
     */
    private int verticalOffset;
    private AppBarLayout.OnOffsetChangedListener offsetListener;

    private final LifecycleEventBus lifecycleProvider = LifecycleEventBus.getInstance(this);
    /**
     * Keeps verticalOffset current, but only while registered between onResume and onPause.
     */
    private AppBarLayout.OnOffsetChangedListener offsetChangedListener = (appBarLayout, verticalOffset) -> this.verticalOffset = verticalOffset;
    /**
     * Filled in subscribeToComponents so onDestroyView can dispose every component subscription.
     */
    private Collection<Disposable> subscriptions = new HashSet<>();

    /**
     * Create the fragments arguments.
     *
     * @param userId the user id
     */
    public static Bundle newInstance(String userId) {
        // Returns only the argument bundle, not a fragment; the key must match the one
        // readArguments reads.
        final Bundle args = new Bundle();
        args.putString("arg_user_id", userId);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read first so userId is set, or the fragment fails, before any component
        // is built.
        this.readArguments(getArguments());

        // All four components get the same lifecycle bus tied to this fragment.
        vewNowComponent = viewModelFactory.createComponent(VewNowPresenter.class, lifecycleProvider);
        tilesComponent = viewModelFactory.createComponent(TileComponent.class, lifecycleProvider);
        footerComponent = viewModelFactory.createComponent(FooterPresenter.class, lifecycleProvider);
        barChartComponent = viewModelFactory.createComponent(BarChartPresenter.class, lifecycleProvider);
        childProfileViewModel = createViewModel(ChildProfileViewModel.class);
        // Activity scope: the full screenshot shares it and sets the page last viewed.
        screenshotState = ViewModelProviders.of(requireActivity(), super.viewModelFactory).get(TimelineViewModel.class);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only offset 0 counts as expanded; any scroll up saves false.
        final boolean expanded = verticalOffset == 0;
        outState.putBoolean("expanded", expanded);
        super.onSaveInstanceState(outState);
    }

    private void readArguments(Bundle arguments) {
        String userId = null;
        if (arguments != null) {
            userId = arguments.getString("arg_user_id");
        }

        // A missing bundle and a missing key both end in this exception.
        if (userId == null) {
            throw new IllegalArgumentException("No user id provided as part of the fragments arguments");
        }
        this.userId = userId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_child_profile, container, false);
        bindViews(view);
        this.setUpToolbar((AppCompatActivity) requireActivity(), mToolbar);

        // After recreation the saved flag wins; otherwise the offset kept on the fragment instance
        // is reused, which is 0, and so expanded, on first display.
        if (savedInstanceState != null) {
            final boolean expanded = savedInstanceState.getBoolean("expanded");
            mAppBarLayout.setExpanded(expanded);
        } else {
            final boolean expanded = verticalOffset == 0;
            mAppBarLayout.setExpanded(expanded);
        }

        childProfileViewModel.getChild(userId).observe(getViewLifecycleOwner(), item -> {
            // A null child closes the screen instead of rendering empty fields.
            if (item == null) {
                navigateBack();
                return;
            }

            final String name = item.getEntity().getSummary();
            mNameView.setText(name);
            mToolbarTitle.setText(name);

            ImageLoader.loadAvatar(item, mAvatar, jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.RIGHT);
        });

        // Components get their views here, but their data and events are wired only in reloadData
        // after the enter animation.
        bindComponents(mRootView);
        return view;
    }

    @Override
    protected boolean shouldInjectDependencies() {
        return true;
    }

    @Override
    protected void onEnterAnimationEnd() {
        super.onEnterAnimationEnd();
        // Subscriptions, sync and the refresher start here, once the animation has finished, not
        // in onCreateView.
        reloadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh listener on each resume starts with an unread scroll range and collapsed set to
        // false.
        offsetListener = new ToolbarOffsetListener();
        mAppBarLayout.addOnOffsetChangedListener(offsetListener);
        mAppBarLayout.addOnOffsetChangedListener(offsetChangedListener);
        mAvatar.setOnClickListener((view) -> openEditUser());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both listeners come off here, mirroring onResume, so no offset callback reaches the
        // fragment while paused.
        mAppBarLayout.removeOnOffsetChangedListener(offsetListener);
        mAppBarLayout.removeOnOffsetChangedListener(offsetChangedListener);
        mAvatar.setOnClickListener(null);
        offsetListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tears down in reverse of reloadData: popup dismissed, subscriptions disposed, refresher
        // stopped.
        vewNowComponent.dismiss();

        // dispose the component event subscriptions
        for (Disposable subscription : subscriptions) {
            subscription.dispose();
        }
        stopLoading();
    }

    private void bindComponents(ConstraintLayout parent) {
        tilesComponent.attachTo(mCoordinatorLayout);
        vewNowComponent.bindView(mUserDetailConstraintLayout);
        footerComponent.attachLayout(parent);
        barChartComponent.attachView(mBarChartConstraintLayout);
    }

    private void subscribeToComponents() {
        // Each call starts a new set for the subscriptions made below.
        subscriptions = new HashSet<>();

        // A request event starts the usage lookup in observeEncounterState; a dismiss event only
        // hides the popup.
        final Disposable vewNowSubscription = vewNowComponent.observeEvents().subscribe(event -> {
            if (event instanceof VewNowView.DismissEvent) {
                vewNowComponent.hidePopup();
            }

            if (event instanceof VewNowView.RequestEvent) {
                observeEncounterState();
            }
        });
        subscriptions.add(vewNowSubscription);

        final Disposable footerSubscription = footerComponent.getEvents().subscribe(event -> {
            // Picking a date moves the tiles to it and closes the calendar; the other request
            // events only toggle footer panels, and filter changes go back into the footer.
            if (event instanceof FooterView.DatePickerState) {
                final FooterView.DatePickerState nextEvent = (FooterView.DatePickerState) event;
                tilesComponent.showDate(nextEvent.getDate());
                footerComponent.toggleCalendar();
            }

            if (event instanceof FooterView.DatePickerRequest) {
                footerComponent.toggleCalendar();
            }

            if (event instanceof FooterView.DeviceFilterRequest) {
                footerComponent.toggleDevices();
            }

            if (event instanceof FooterView.CategoryFilterRequest) {
                footerComponent.toggleCategories();
            }

            if (event instanceof FooterView.EntityFilterState) {
                final FooterView.EntityFilterState nextEvent = (FooterView.EntityFilterState) event;
                footerComponent.onDeviceFilterChanged(nextEvent.getEntity(), nextEvent.isSelected());
            }

            if (event instanceof FooterView.CategoryFilterState) {
                final FooterView.CategoryFilterState nextEvent = (FooterView.CategoryFilterState) event;
                footerComponent.onCategoryFilterChanged(nextEvent.getCategory(), nextEvent.isSelected());
            }
        });
        subscriptions.add(footerSubscription);

        // Scrolling reports back to the footer so its date follows the visible tiles, and a
        // thumbnail tap opens the full screenshot.
        final Disposable tilesSubscription = tilesComponent.getTileEvents().subscribe(event -> {
            if (event instanceof TileView.ScrollToDateEvent) {
                footerComponent.onViewDateChanged(((TileView.ScrollToDateEvent) event).getDate());
            }

            if (event instanceof TileView.ThumbnailClickEvent) {
                final TileView.ThumbnailClickEvent nextEvent = (TileView.ThumbnailClickEvent) event;
                this.onThumbnailClicked(nextEvent.getSample(), nextEvent.getThumbnail());
            }
        });
        subscriptions.add(tilesSubscription);

        // Footer filters feed the tiles state, and the tiles summary feeds both the footer and the
        // bar chart, so components affect each other only through these LiveData links.
        final LiveData<DeviceNameSet> deviceFilterData = footerComponent.getDeviceFilter();
        final LiveData<CategorySelection> categoryFilterData = footerComponent.getCategoryFilter();
        final LiveData<TileSummary> summaryData = tilesComponent.getSummary();

        final LiveData<VewNowSession> vewNowData = vewNowComponent.observe(userId);
        final LiveData<FooterState> footerData = footerComponent.getState(userId, summaryData);
        final LiveData<TileState> tilesData = tilesComponent.observeState(userId, deviceFilterData, categoryFilterData);
        final LiveData<BarChartState> barChartData = barChartComponent.getState(userId, summaryData);

        // Every observer uses the view lifecycle owner, so it stops when the view is destroyed.
        vewNowData.observe(getViewLifecycleOwner(), vewNowComponent::onStateChanged);
        footerData.observe(getViewLifecycleOwner(), footerComponent::render);
        tilesData.observe(getViewLifecycleOwner(), tilesComponent::renderState);
        barChartData.observe(getViewLifecycleOwner(), barChartComponent::render);
        // A device count of zero or less forces the app bar open; a null summary or null count
        // changes nothing.
        summaryData.observe(getViewLifecycleOwner(), (TileSummary summary) -> {
            if (summary != null) {
                final Integer deviceCount = summary.getDeviceCount();
                if (deviceCount != null) {
                    if (deviceCount <= 0) {
                        mAppBarLayout.setExpanded(true);
                    }
                }
            }
        });

        // Runs after all components are wired to their data.
        restoreSelectedThumbnail();
    }

    void onChildInfoClicked() {
        openEditUser();
    }

    void onCustomWordsClicked() {
        openCustomWords();
    }

    private void openCustomWords() {
        final Bundle args = CustomWordsFragment.newInstance(userId);
        navigateTo(R.id.action_childProfile_to_customWords, args, null);
    }

    private void openEditUser() {
        final Bundle args = EditUserFragment.createArguments(userId);
        navigateTo(R.id.action_childProfile_to_editUser, args, null);
    }

    /**
     * The transition name joins session token and page, e.g. token abc and page 2 give
     * sample_abc_2; it is set before addSharedElement reads it back.
     */
    private void onThumbnailClicked(TimelineItem item, ImageView thumbnail) {
        analytics.trackEvent("Click Thumbnail");
        final SessionRecord sample = item.getRecord();
        final int pageNumber = item.getPosition();
        final String sessionId = sample.getToken();

        final String transitionName = "sample_" + sessionId + '_' + pageNumber;
        thumbnail.setTransitionName(transitionName);
        // Stores the opened screenshot in the activity-scoped model so restoreSelectedThumbnail
        // can find it on return.
        screenshotState.setSession(sessionId, pageNumber);

        final FragmentNavigator.Extras.Builder extras = new FragmentNavigator.Extras.Builder();
        extras.addSharedElement(thumbnail, thumbnail.getTransitionName());

        final Bundle args = FullScreenshotFragment.newInstance(sample.getVersionName(), sample.getPackageName(), sessionId, pageNumber);
        navigateTo(R.id.action_childProfile_to_fullScreenshot, args, extras.build());
    }

    /**
     * Consumes the stored session once: both parts must be non-null, and they are cleared after
     * being handed to the tiles so a later reload does not repeat it.
     */
    private void restoreSelectedThumbnail() {
        final String sessionId = screenshotState.getSessionId();
        final Integer pageNumber = screenshotState.getPageNumber();
        if (sessionId == null || pageNumber == null) {
            return;
        }

        tilesComponent.setPendingTile(sessionId, pageNumber);
        screenshotState.setSession(null, null);
    }

    private void reloadData() {
        // The footer is detached first; then events and data are wired, a sync is requested for
        // this user and the refresher starts.
        footerComponent.detach();

        subscribeToComponents();
        screenshotState.requestSync(userId);
        startLoading();
    }

    private void showNoDevicesError() {
        // The dialog's action closes it and opens pair-code creation for this child.
        DialogLauncher.showDefaultCancelDialog(getActivity(), alertDialog -> {
            alertDialog.setMessage(getString(R.string.child_profile_vew_now_error_no_devices));
            alertDialog.setAction(getString(R.string.child_profile_vew_now_error_no_devices_button), () -> {
                analytics.trackEvent("Add Device - Vew Now Popup");
                alertDialog.dismiss();
                final Bundle args = MakePairCodeFragment.createArguments(userId);
                navigateTo(R.id.action_childProfile_to_makePairCode, args, null);
            });
        });
    }

    private void showRateLimitError() {
        analytics.trackEvent("Encounter Request Limit Error");
        DialogLauncher.showOkDialog(getActivity(), alertDialog -> {
            alertDialog.setMessage(getString(R.string.child_profile_vew_now_error_rate_limit));
        });
    }

    private void showSkuLimitError() {
        analytics.trackEvent("Encounter SKU Limit Error");
        // The purchase version is read off the main thread and the dialog is posted back to it.
        runInBackground(() -> {
            final int skuLimit = skuLimiter.getPurchaseVersion();
            // A value of -1 is treated as no limit, so this case is logged and no dialog appears.
            if (skuLimit == -1) {
                CrashLogger.logException(new IllegalStateException("hit sku limit with unlimited skus"));
                return;
            }

            postToMainThread(() -> {
                // The limit value fills the message's format argument.
                final String message = getString(R.string.child_profile_vew_now_error_sku_limit, skuLimit);
                DialogLauncher.showDefaultCancelDialog(getActivity(), alertDialog -> {
                    alertDialog.setMessage(message);
                    alertDialog.setAction(getString(R.string.child_profile_vew_now_error_sku_limit_button_upgrade), () -> {
                        analytics.trackEvent("Click Upgrade Now");
                        alertDialog.dismiss();
                        navigateTo(R.id.action_childProfile_to_subscriptions, (Bundle) null, null);
                    });
                });
            });
        });
    }

    private void startLoading() {
        final String userId = this.userId;
        presenter.start(userId);
    }

    private void stopLoading() {
        presenter.stop();
    }

    private void observeEncounterState() {
        // When requestVewNow returns false, no lookup is made.
        if (!vewNowComponent.requestVewNow()) {
            // short-circuit if the user cant request a encounter
            return;
        }

        childProfileViewModel.loadUsage(userId).observe(getViewLifecycleOwner(), result -> {
            // code 0 is success, every other code is an error
            switch (result.getCode()) {
                case 0:
                    // Success passes the value to onTimeout and returns, which skips clearRequest
                    // below.
                    final long timeLeft = result.getValue();
                    vewNowComponent.onTimeout(timeLeft);
                    return;
                case 2:
                    showNoNetworkError();
                    break;
                case 3:
                    showServerError();
                    break;
                case 52:
                    showNoDevicesError();
                    break;
                case 51:
                    showRateLimitError();
                    break;
                case 41:
                    showSkuLimitError();
                    break;
                default:
                    showUnknownError();
                    break;
            }

            // Reached only on error codes, after their dialog is shown, since case 0 returns
            // early.
            vewNowComponent.clearRequest();
        });
    }

    /**
     * Shows the toolbar title with elevation 8 when the app bar is fully collapsed, and hides it
     * with elevation 0 otherwise.
     */
    private class ToolbarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
        private int totalScrollRange = -1;
        private boolean collapsed = false;

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // The scroll range is read once, on the first callback; -1 marks it as not yet read.
            if (totalScrollRange == -1) {
                totalScrollRange = appBarLayout.getTotalScrollRange();
            }

            // Fully collapsed means the offset has used the whole range, e.g. range 300 and offset
            // -300 sum to 0.
            final boolean updatedCollapsed = (totalScrollRange + verticalOffset) == 0;
            final boolean collapseChanged = updatedCollapsed != collapsed;

            // Only a change of state goes on, so repeated offsets in the same state do no work.
            if (!collapseChanged) {
                return;
            }

            collapsed = updatedCollapsed;
            // The view change is posted, and skipped if the views were unbound in the meantime.
            appBarLayout.post(() -> {
                if (mToolbarTitle != null && mToolbar != null) {
                    if (collapsed) {
                        mToolbarTitle.setVisibility(View.VISIBLE);
                        mToolbar.setElevation(8);
                    } else {
                        mToolbarTitle.setVisibility(View.INVISIBLE);
                        mToolbar.setElevation(0);
                    }
                }
            });
        }
    }
}
