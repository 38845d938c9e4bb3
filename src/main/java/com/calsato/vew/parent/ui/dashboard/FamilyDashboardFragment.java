package com.calsato.vew.parent.ui.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.calsato.vew.R;
import com.calsato.vew.parent.ui.childprofile.ChildProfileFragment;
import com.calsato.vew.parent.ui.shared.selectchild.BaseSelectChildFragment;
import com.calsato.vew.persistence.room.entities.ScanResult;
import com.calsato.vew.usecases.SyncDeviceUseCase;

/**
 * The parent's first screen: the family's children, each opening its profile, and the ways on to
 * adding a device and to settings. The family's data is synced each time it shows.
 */
public class FamilyDashboardFragment extends BaseSelectChildFragment {

    SyncDeviceUseCase syncUseCase;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setToolbarTitle(getString(R.string.family_dashboard_title));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        runInBackground(syncUseCase::execute);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The items' ids are the graph's actions they take.
        menu.add(Menu.NONE, R.id.action_familyDashboard_to_addDevice, Menu.NONE, R.string.family_dashboard_add_device);
        menu.add(Menu.NONE, R.id.action_familyDashboard_to_settings, Menu.NONE, R.string.settings);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        navigateTo(item.getItemId(), null, null);
        return true;
    }

    @Override
    protected void onChildSelected(ScanResult child) {
        navigateTo(R.id.action_familyDashboard_to_childProfile, ChildProfileFragment.newInstance(child.getHostname()), null);
    }
}
