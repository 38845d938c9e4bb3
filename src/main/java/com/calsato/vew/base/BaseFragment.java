package com.calsato.vew.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.device.KeyboardUtils;
import app.device.Logger;

import com.calsato.vew.R;
import com.calsato.vew.analytics.AnalyticsTracker;
import com.calsato.vew.analytics.EventBuilder;
import com.calsato.vew.di.factory.ViewModelFactory;
import com.calsato.vew.shared.CustomContentLoadingProgressBar;
import com.calsato.vew.util.DialogLauncher;

import dagger.android.support.AndroidSupportInjection;

import java.util.concurrent.Executor;

/**
 * Base for injected fragments. Provides a navigation guard, animations read from the navigation
 * graph, a lazily added progress overlay and error dialogs that also report analytics events.
 */
public class BaseFragment extends Fragment {

    // Milliseconds to wait before firing animation update event after animation end.
    static int ANIMATION_DURATION_MS = 32;

    private Unbinder unbinder;
    /**
     * Set by navigateTo and popBackStackTo so that repeated calls are ignored. It is cleared only
     * in onDestroyView().
     */
    private boolean navigating;
    /**
     * Animation resource chosen in navigateTo and consumed by the next a(...) call. A value of -1
     * yields no animation.
     */
    private Integer pendingAnimationRes;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private CustomContentLoadingProgressBar progressBar;
    private View progressOverlay;

    ViewGroup container;
    protected ViewModelFactory viewModelFactory;
    Executor executor;
    public AnalyticsTracker analytics;
    Animation enterAnimation;
    Animation exitAnimation;

    /**
     * The overlay is added to container on first use, so bindViews must have run before this.
     */
    private void ensureProgressOverlay() {
        if (progressBar == null) {
            addProgressOverlay(container);
        }
    }

    protected void showUnknownError() {
        // Every error dialog also sends an "Encounter Error" event tagged with its Type.
        EventBuilder eventBuilder = analytics.startEvent("Encounter Error");
        eventBuilder.putString("Type", "Unknown");
        eventBuilder.send();

        DialogLauncher.showOkDialog(getActivity(), b -> b.setMessage(getString(R.string.popup_error_unknown_error)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if bindViews was never called.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Clears the navigation guard so navigateTo and popBackStackTo work again.
        navigating = false;
        // The overlay went with the view; the next view gets its own on first use.
        progressBar = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // An exit animation that hasn't finished loses its listener, and the exit callback is
        // fired here instead.
        if (exitAnimation != null) {
            exitAnimation.setAnimationListener(null);
            exitAnimation = null;
            onExitAnimationEnd();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same applies to an unfinished enter animation and the enter callback.
        if (enterAnimation != null) {
            enterAnimation.setAnimationListener(null);
            enterAnimation = null;
            onEnterAnimationEnd();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If a subclass returns false here, viewModelFactory stays null and createViewModel
        // throws.
        if (shouldInjectDependencies()) {
            AndroidSupportInjection.inject(this);
        }
    }

    protected void hideLoading() {
        ensureProgressOverlay();
        progressBar.hide();
    }

    protected boolean isActivityAlive() {
        Activity activity = getActivity();
        // A null activity means the fragment is detached. A finishing activity also counts as not
        // alive.
        return activity != null && !activity.isFinishing();
    }

    protected void navigateBack() {
        KeyboardUtils.hideKeyboardFromActivity(getActivity());
        NavHostFragment.findNavController(this).navigateUp();
    }

    protected void showNoNetworkError() {
        DialogLauncher.showOkDialog(getActivity(), b -> b.setMessage(getString(R.string.popup_error_no_network)));
    }

    protected void showLoading() {
        ensureProgressOverlay();
        progressBar.show();
    }

    protected void showServerError() {
        EventBuilder eventBuilder = analytics.startEvent("Encounter Error");
        eventBuilder.putString("Type", "Server");
        eventBuilder.send();

        DialogLauncher.showOkDialog(getActivity(), b -> b.setMessage(getString(R.string.popup_error_server_error)));
    }

    protected boolean shouldInjectDependencies() {
        return true;
    }

    protected void bindViews(View rootView) {
        // rootView must be a ViewGroup, because it also hosts the progress overlay.
        container = (ViewGroup) rootView;
        unbinder = ButterKnife.bind(this, rootView);
    }

    protected <T extends ViewModel> T createViewModel(Class<T> clazz) {
        if (viewModelFactory == null) {
            throw new IllegalStateException("Need to call `AndroidSupportInjection.inject(this)` "
                    + "before calling `createViewModel()`");
        }
        return ViewModelProviders.of(this, viewModelFactory).get(clazz);
    }

    /**
     * True only when the graph, the action with this id and its getNavOptions() result all exist, and both
     * resource ids are nonzero. A resource id of 0 means none.
     */
    private boolean hasAnimation(NavController nav, int id) {
        NavDestination graph = nav.getCurrentDestination();
        if (graph == null) return false;

        NavAction action = graph.getAction(id);
        if (action == null) return false;

        if (action.getNavOptions() == null) return false;

        int enterAnimRes = action.getDestinationId();
        int exitAnimRes = action.getNavOptions().getExitAnim();

        boolean hasEnterAnim = enterAnimRes != 0;
        boolean hasExitAnim = exitAnimRes != 0;
        return hasEnterAnim && hasExitAnim;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Logger.verbose(String.format("onCreateAnimation (%s, %s, %s) " + this, transit, enter,
                nextAnim));

        Animation anim;
        // A resource stored by navigateTo takes priority over the superclass result. It is
        // consumed here even when it yields no animation.
        if(pendingAnimationRes != null) {
            // Nothing is loaded when getContext() is null or the resource is -1.
            anim = (getContext() != null && pendingAnimationRes != -1)
                    ? AnimationUtils.loadAnimation(requireContext(), pendingAnimationRes)
                    : null;
            pendingAnimationRes = null;
        } else {
            anim = super.onCreateAnimation(transit, enter, nextAnim);
        }

        // As a fallback, nextAnim is loaded directly. A value of 0 or below means no animation.
        if (anim == null && nextAnim > 0) {
            anim = AnimationUtils.loadAnimation(getContext(), nextAnim);
        }

        // An animation is tracked and gets a listener for its end callback. With no animation, the
        // matching callback fires immediately.
        if (anim != null) {
            if (enter) {
                enterAnimation = anim;
            } else {
                exitAnimation = anim;
            }
            anim.setAnimationListener(new FragmentAnimationListener(this, enter));

        } else if (enter) {
            onEnterAnimationEnd();
        } else {
            onExitAnimationEnd();
        }
        return anim;
    }

    /**
     * Callback occurs after exit animation has elapsed. Subclasses may override to be notified
     * after fragment finished exit animation.
     */
    protected void onExitAnimationEnd() {}

    /**
     * Callback occurs after enter animation has elapsed. Subclasses may override to be notified
     * after fragment finished enter animation.
     */
    protected void onEnterAnimationEnd() {}

    /**
     * Displays fragment container progress view.
     *
     * @param parent view group that is used to show the progress view
     */
    protected void addProgressOverlay(ViewGroup parent) {
        // Inflate and add progress overlay
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View overlay = inflater.inflate(R.layout.progress_overlay, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        parent.addView(overlay, params);

        // Cache views
        progressOverlay = overlay.findViewById(R.id.rl_progress);
        progressBar = (CustomContentLoadingProgressBar) overlay.findViewById(R.id.progress_bar);

        // Observe progress bar
        progressBar.setVisibilityObserver(visible -> {
            if (visible) {
                progressBar.setVisibility(View.VISIBLE);
                progressOverlay.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
                progressOverlay.setVisibility(View.GONE);
            }
        });

        // A click listener makes the overlay consume taps, so views beneath it can't be reached
        // while it is shown.
        progressOverlay.setOnClickListener(v -> progressBar.hideInternal(true));
    }

    protected void setUpToolbar(AppCompatActivity activity, Toolbar toolbar) {
        setHasOptionsMenu(true);
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> navigateBack());
    }

    protected void postToMainThread(Runnable action) {
        mainHandler.post(action);
    }

    protected void navigateTo(int resId, Bundle args,
                              FragmentNavigator.Extras extras) {
        // Only the first navigation call goes through until onDestroyView() clears the flag.
        if (navigating) return;
        navigating = true;

        NavController nav = NavHostFragment.findNavController(this);
        // The animation id is stored before navigating, so this fragment's onCreateAnimation(...) override uses it
        // for its next transition.
        if(hasAnimation(nav, resId)) {
            pendingAnimationRes = getAnimationId(nav, resId);
        }
        nav.navigate(resId, args, null, extras);
    }

    protected void popBackStackTo(int resId, boolean inclusive) {
        if (navigating) return;
        navigating = true;

        NavController nav = NavHostFragment.findNavController(this);
        nav.popBackStack(resId, inclusive);
    }

    /**
     * Returns null when the graph, the action or its getNavOptions() result is missing. These are the same
     * checks as in hasAnimation.
     */
    private Integer getAnimationId(NavController nav, int id) {
        NavDestination graph = nav.getCurrentDestination();
        if(graph == null) return null;

        NavAction action = graph.getAction(id);
        if (action == null) return null;

        if(action.getNavOptions() == null) return null;

        return action.getNavOptions().getExitAnim();
    }

    protected void runInBackground(Runnable runnable) {
        // executor is injected. Calling this before injection throws a NullPointerException.
        executor.execute(runnable);
    }

}
