package com.calsato.vew.child.ui.missingpermission;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.device.KeyboardUtils;

import com.calsato.vew.R;
import com.calsato.vew.base.BaseFragment;
import com.calsato.vew.child.appops.AppOpsHelper;

/**
 * Asks for the draw-over-apps permission. permissionChecker is injected and must be set before onCreate()
 * reads it.
 */
public class MissingSystemAlertPermissionFragment extends BaseFragment {
    AppOpsHelper permissionChecker;
    private LiveData<Boolean> permissionState;

    /**
     * Observes the overlay permission while the settings screen is open and
     * restarts the activity once the permission is granted.
     */
    private Observer<Boolean> permissionObserver = isWhitelisted -> onPermissionChanged(isWhitelisted);

    /**
     * Only a grant restarts the activity; a false value does nothing.
     */
    private void onPermissionChanged(boolean isWhitelisted) {
        if (isWhitelisted) {
            KeyboardUtils.restartActivity(getActivity());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        permissionState.removeObserver(permissionObserver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_missing_system_alert_permission, container, false);
        bindViews(view);

        // On a grant this observer tracks the event and navigates back. This is separate from
        // permissionObserver, which restarts the activity.
        permissionState.observe(getViewLifecycleOwner(), (Boolean isWhitelisted) -> {
            if (isWhitelisted) {
                analytics.trackEvent("Grant Draw Over Permission");
                navigateBack();
            }
        });

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only Android 10 and later watch the real op mode. permissionState must be assigned here,
        // because onCreateView observes it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissionState = permissionChecker.watchOpMode("android:system_alert_window");
        } else {
            // On older devices the permission is treated as granted.
            MutableLiveData<Boolean> liveData = new MutableLiveData<>();
            liveData.setValue(true);
            permissionState = liveData;
        }
    }

    @TargetApi(Build.VERSION_CODES.Q)
    void launchPermissionScreen() {
        // permissionObserver is attached just before leaving for settings, so a grant made there
        // restarts the activity.
        permissionState.observeForever(permissionObserver);
        // The package URI points the settings page at this app's own overlay toggle.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:com.calsato.vew"));
        startActivityForResult(intent, 1111);
    }
}
