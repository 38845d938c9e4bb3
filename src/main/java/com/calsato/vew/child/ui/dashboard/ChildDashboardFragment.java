package com.calsato.vew.child.ui.dashboard;

import android.app.AppOpsManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calsato.vew.R;
import com.calsato.vew.base.BaseFragment;
import com.calsato.vew.child.UpdateDeviceStatusWorker;
import com.calsato.vew.child.appops.AppOpsHelperFactory;

/**
 * The paired child device's home, where onboarding ends. Each time it shows, it reports the
 * permissions' status to the server; on Android 10 and later it sends the child on to the overlay
 * permission while that is denied. Parent access leads on to removal and the licences.
 */
public class ChildDashboardFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_child_dashboard, container, false);
        bindViews(view);
        view.findViewById(R.id.tv_parent_access).setOnClickListener(
                v -> navigateTo(R.id.action_childDashboard_to_parentAccess, null, null));

        UpdateDeviceStatusWorker.enqueueWork();

        // A mode that can't be read (null) doesn't count as denied, as in the status report.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Boolean.FALSE.equals(
                AppOpsHelperFactory.newHelper(requireContext()).isOpAllowed(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW))) {
            navigateTo(R.id.action_childDashboard_to_missingSystemAlertPermission, null, null);
        }
        return view;
    }
}
