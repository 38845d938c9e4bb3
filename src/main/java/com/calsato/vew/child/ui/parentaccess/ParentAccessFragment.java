package com.calsato.vew.child.ui.parentaccess;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calsato.vew.R;
import com.calsato.vew.base.BaseFragment;
import com.calsato.vew.child.service.VewForegroundService;
import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.shared.LogoutManager;
import com.calsato.vew.shared.ui.removedevice.BaseRemoveDeviceFragment;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

/**
 * Parent-access screen. It starts the foreground service from onResume() and offers device removal and
 * the licenses list.
 */
public class ParentAccessFragment extends BaseFragment {

    PreferencesStore accountStore;

    LogoutManager sessionNavigator;

    @Override
    public void onResume() {
        super.onResume();

        startMonitoringService();
    }

    /**
     * A null server URL is taken as signed out and triggers logout. Otherwise the device is
     * removed on the remove-device screen.
     */
    private void navigateToLoginIfSignedOut() {
        String url = accountStore.getDeviceId();
        if (url == null) {
            sessionNavigator.logout(requireContext());
        } else {
            navigateTo(R.id.action_parentAccess_to_remove_device, BaseRemoveDeviceFragment.createArguments(url), null);
        }
    }

    /**
     * Starts the foreground service.
     */
    private void startMonitoringService() {
        if (getActivity() == null) {
            // no activity attached, so there is no context to start the service from
            return;
        }
        Context context = getActivity().getApplicationContext();
        // Android 8.0 and later need startForegroundService here. The service must then enter the
        // foreground promptly or the system stops it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(new Intent(context, VewForegroundService.class));
        } else {
            context.startService(new Intent(context, VewForegroundService.class));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_parent_access, container, false);
        bindViews(view);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Calls logout when no server URL is stored; otherwise opens the removal of this device.
     */
    void removeDevice() {
        navigateToLoginIfSignedOut();
    }

    void openLicenses() {
        OssLicensesMenuActivity.setActivityTitle(getString(R.string.parent_access_licences_title));
        startActivity((new Intent(requireContext(), OssLicensesMenuActivity.class)));
    }
}
