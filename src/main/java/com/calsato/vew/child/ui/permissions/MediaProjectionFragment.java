package com.calsato.vew.child.ui.permissions;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calsato.vew.R;
import com.calsato.vew.base.BaseFragment;
import com.ralbefen.services.screenshot.PermissionChecker;

import java.util.concurrent.Executors;

/**
 * This fragment requests the MediaProjection permission.
 */
public class MediaProjectionFragment extends BaseFragment {

    View mErrorView;

    private ScreenshotPermissionLiveData permissionLiveData;

    private void navigateToChildDashboard() {
        navigateTo(R.id.action_mediaProjectionPermission_to_childDashboard, (Bundle) null,
                (androidx.navigation.fragment.FragmentNavigator.Extras) null);
    }

    private void navigateToDownloadUtility() {
        navigateTo(R.id.action_mediaProjectionPermission_to_downloadUtilityFragment, (Bundle) null,
                (androidx.navigation.fragment.FragmentNavigator.Extras) null);
    }

    private void showError() {
        mErrorView.setVisibility(View.VISIBLE);
    }

    /**
     * A null status counts as not granted.
     */
    private boolean isMediaProjectionGranted(Context context) {
        //In order to avoid showing the permission dialog once granted, we check for the current status and forward directly to dashboard
        PermissionChecker permissionChecker = new PermissionChecker(context);
        Boolean result = permissionChecker.isProjectMediaAllowed();

        return result != null && result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();

        // Returning null skips inflation, so bindViews never runs and mErrorView stays unset on
        // this path.
        if (isMediaProjectionGranted(context)) {
            navigateToChildDashboard();
            return null;
        }

        // From Android 10 on, continue with the downloadable utility instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            navigateToDownloadUtility();
            return null;
        }

        View view = inflater.inflate(R.layout.fragment_media_projection, container, false);
        bindViews(view);

        // Created only on the pre-Android 10 path. requestPermission depends on this branch having
        // run.
        permissionLiveData = new ScreenshotPermissionLiveData(context, Executors.newSingleThreadExecutor());
        permissionLiveData.observe(getViewLifecycleOwner(), result -> {
            if (result == null) return;

            // Result 1 finishes onboarding. Result 2 logs a failure event and then shows the
            // error, and -1 only shows the error. Any other value is ignored.
            switch (result) {
                case 1:
                    analytics.trackEvent("Grant Device Permissions");
                    analytics.trackEvent("Complete Child Device On-boarding");
                    // Navigation is posted to the view's queue instead of running inside the
                    // observer callback.
                    mErrorView.post(this::navigateToChildDashboard);
                    break;
                case 2:
                    analytics.trackEvent("Media Projection - Fail");
                    showError();
                    break;
                case -1:
                    showError();
                    break;
            }
        });

        return view;
    }

    void requestPermission() {
        permissionLiveData.startProjection();
    }
}
