/*
 * Screen that lists each user with their devices, plus an add-child prompt. onCreate fetches the
 * view model. onCreateView then inflates the layout, binds the views, sets up the list and the
 * toolbar, and observes two streams. Users are sorted by summary and fed to the adapter, and the
 * prompt is shown only when there are none; devices are handed to the adapter for grouping. A tap
 * on the add-child button or on a device row leads to navigation, and a device tap passes that
 * device's nickname to DeviceInfoFragment.
 */
package com.calsato.vew.parent.ui.managedevices;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;

import com.calsato.vew.R;
import com.calsato.vew.base.BaseFragment;
import com.calsato.vew.parent.ui.deviceinfo.DeviceInfoFragment;
import com.calsato.vew.persistence.room.entities.ScanResult;
import com.calsato.vew.persistence.room.entities.UserProfile;

public class ManageDevicesFragment extends BaseFragment implements DeviceSelectionListener {

    private UserDevicesAdapter userAdapter;

    private ManageDevicesViewModel viewModel;

    Toolbar mToolbar;

    RecyclerView mRecyclerView;

    TextView mAddChildTextView;
    Button mAddChildButton;

    /**
     * Reads mRecyclerView, so it has to run after the view fields are assigned. The adapter gets
     * this fragment as its selection listener.
     */
    private void setupRecyclerView() {

        Context context = requireContext();
        userAdapter = new UserDevicesAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(userAdapter);
    }

    private void hideAddChild() {
        mAddChildTextView.setVisibility(View.GONE);
        mAddChildButton.setVisibility(View.GONE);
    }

    private void showAddChild() {
        mAddChildTextView.setVisibility(View.VISIBLE);
        mAddChildButton.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_manage_devices, null);
        bindViews(rootView);
        setupRecyclerView();
        setUpToolbar((AppCompatActivity) requireActivity(), mToolbar);

        // The observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and are registered again on each onCreateView.
        viewModel.observeUsers().observe(getViewLifecycleOwner(), users -> {
            if (users == null) return;

            // Sorting by summary orders the rows by the text each row shows as its name. For
            // example, summaries B, A, C are displayed as A, B, C.
            ScanResult[] userArray = Stream.of(users)
                    .sortBy(ScanResult::getSummary)
                    .toArray(ScanResult[]::new);

            // An empty user list shows the add-child text and button; one or more users hides
            // both.
            if (userArray.length == 0) {
                showAddChild();
            } else {
                hideAddChild();
            }

            userAdapter.setUsers(userArray);
        });

        viewModel.observeDevices().observe(getViewLifecycleOwner(), devices -> userAdapter.setDevices(devices));

        return rootView;
    }

    void addChild() {
        navigateTo(
                R.id.action_manage_devices_to_add_child, (Bundle) null, null
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = createViewModel(ManageDevicesViewModel.class);
    }

    @Override
    public void onDeviceSelected(UserProfile device) {
        navigateTo(R.id.action_manage_devices_to_device_info,
                DeviceInfoFragment.newInstance(device.getNickname()), null);
    }
}
