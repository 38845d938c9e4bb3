/*
 * Lets a parent move a device to another child. onCreate reads the required device id and builds
 * the view model, and showChildren hides children already tied to that id. Picking a child starts
 * the reassignment and shows loading until the integer result arrives. A zero result opens a popup
 * whose OK button navigates to the manage-devices screen; the other codes map to base-class error
 * displays.
 */
package com.calsato.vew.parent.ui.reassign;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.annimon.stream.function.IntFunction;
import com.annimon.stream.function.Predicate;
import com.annimon.stream.Stream;

import com.calsato.vew.R;
import com.calsato.vew.repository.ListItemHolder;
import com.calsato.vew.parent.ui.shared.selectchild.BaseSelectChildFragment;
import com.calsato.vew.persistence.room.entities.ScanResult;
import com.calsato.vew.util.DialogLauncher;

public class ReassignFragment extends BaseSelectChildFragment {
    private ReassignViewModel viewModel;
    private String deviceId;

    /**
     * Writes the same "arg_device_id" key that readArguments reads; a bundle built without it
     * makes onCreate throw.
     */
    public static Bundle createArguments(String deviceId) {
        final Bundle bundle = new Bundle();
        bundle.putString("arg_device_id", deviceId);
        return bundle;
    }

    /**
     * The summary is the chosen child's summary text, placed inside the success message;
     * navigation happens only when OK is tapped, not when the popup opens.
     */
    private void showSuccessPopup(final String summary) {
        DialogLauncher.showOkDialog(getActivity(), dialog -> {
            dialog.setMessage(getString(R.string.select_child_reassign_popup_success_message, summary));
            dialog.setPositiveButton(getString(R.string.popup_button_ok), () -> {
                navigateTo(R.id.action_reassign_to_manage_devices, null, null);
            });
        });
    }

    /**
     * Null arguments and a missing key are treated alike, so the fragment fails in onCreate before
     * a null device id could reach the reassignment call.
     */
    private void readArguments(Bundle args) {
        String deviceId = null;
        if (args != null) {
            deviceId = args.getString("arg_device_id");
        }
        if (deviceId == null) {
            throw new IllegalArgumentException("No device id provided as part of the fragments arguments");
        }
        this.deviceId = deviceId;
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The cast below assumes the base class returns a ViewGroup; any other view type would
        // throw ClassCastException.
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        setToolbarTitle(getString(R.string.select_child_reassign_title));
        addProgressOverlay((ViewGroup) view);
        return view;
    }

    @Override
    protected void showChildren(ListItemHolder[] children) {
        // The predicate drops every child whose device list contains deviceId before the base
        // class shows the list.
        children = Stream.of(children)
                .filter((Predicate<ListItemHolder>) item -> !item.getEntity().getWarnings().contains(deviceId))
                .toArray((IntFunction<ListItemHolder[]>) ListItemHolder[]::new);
        super.showChildren(children);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments(getArguments());
        viewModel = createViewModel(ReassignViewModel.class);
    }

    @Override
    protected void onChildSelected(final ScanResult entity) {
        // hideLoading runs first in the observer for any result value, so the loading state ends
        // on success and on each error path alike.
        showLoading();
        // The child's hostname is passed as childId. Result codes: 0 is success, 2 is no network
        // and 3 is a server error. Any other value shows the unknown error.
        viewModel.reassignDevice(entity.getHostname(), deviceId).observe(getViewLifecycleOwner(), result -> {
            hideLoading();
            switch (result) {
                case 0:
                    showSuccessPopup(entity.getSummary());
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
}
