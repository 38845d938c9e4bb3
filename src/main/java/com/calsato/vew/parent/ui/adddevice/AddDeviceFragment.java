/*
 * Shows the shared child-picker screen under an add-device title and, once a child is picked,
 * opens pair-code creation for that child.
 */
package com.calsato.vew.parent.ui.adddevice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calsato.vew.R;
import com.calsato.vew.parent.ui.paircode.MakePairCodeFragment;
import com.calsato.vew.parent.ui.shared.selectchild.BaseSelectChildFragment;
import com.calsato.vew.persistence.room.entities.ScanResult;

public class AddDeviceFragment extends BaseSelectChildFragment {

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        final View rootView = super.onCreateView(inflater, container, savedInstanceState);

        setToolbarTitle(getString(R.string.select_child_add_device_title));

        return rootView;
    }

    @Override
    protected void onChildSelected(ScanResult result) {
        // The scan result's hostname is used as the user id for
        // MakePairCodeFragment.createArguments.
        final String userId = result.getHostname();
        final Bundle bundle = MakePairCodeFragment.createArguments(userId);
        navigateTo(R.id.action_addDevice_to_makePairCode, bundle, null);
    }
}
