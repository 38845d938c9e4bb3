/*
 * Outer recycler adapter with one row per user, where each row holds its own nested
 * DevicesAdapter. Users and devices arrive separately. setDevices indexes the device profiles by
 * nickname, and when a row is bound, the user's warnings are looked up in that index to pick the
 * devices shown under the name. Either setter refreshes all rows, so the two can arrive in any
 * order. Rows bound before any devices arrive show the no-devices note until then.
 */
package com.calsato.vew.parent.ui.managedevices;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.annimon.stream.Stream;

import com.calsato.vew.R;
import com.calsato.vew.persistence.room.entities.ScanResult;
import com.calsato.vew.persistence.room.entities.UserProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserDevicesAdapter extends RecyclerView.Adapter<UserDevicesAdapter.UserViewHolder> {

    /**
     * Empty until setDevices runs, and then replaced as a whole rather than updated in place.
     */
    private Map<String, UserProfile> devicesByUsername;
    private ScanResult[] users = new ScanResult[0];

    private DeviceSelectionListener listener;

    UserDevicesAdapter(DeviceSelectionListener listener) {
        devicesByUsername = new HashMap<>();
        this.listener = listener;
    }

    public void setUsers(ScanResult[] users) {
        this.users = users;
        notifyDataSetChanged();
    }

    public void setDevices(UserProfile[] devices) {
        this.devicesByUsername = groupByUsername(devices);
        notifyDataSetChanged();
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.list_user_devices,
                parent,
                false
        );
        return new UserViewHolder(view);
    }

    /**
     * A later profile overwrites an earlier one with the same nickname; for example, two profiles
     * nicknamed X keep only the second. A null array throws here.
     */
    private Map<String, UserProfile> groupByUsername(UserProfile[] devices) {

        Map<String, UserProfile> byUsername = new HashMap<>();

        for (UserProfile device : devices) {
            byUsername.put(device.getNickname(), device);
        }

        return byUsername;
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int i) {
        // isLast hides the divider under the final row. For example, with three users, positions 0
        // and 1 show it and position 2 does not.
        holder.bind(users[i], i == getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        return users.length;
    }

    class UserViewHolder extends RecyclerView.ViewHolder {

        TextView mUserNameView;

        TextView mNoDevicesView;

        RecyclerView mDevicesRecyclerView;

        View mDivider;

        DevicesAdapter devicesAdapter;

        UserViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each holder creates its nested adapter once and reuses it for every user it is later
            // bound to.
            setupDevicesList();
        }

        void setupDevicesList() {

            Context context = mDevicesRecyclerView.getContext();
            // The nested adapter reports taps to the outer adapter's listener, so device taps from
            // every row reach the same host.
            devicesAdapter = new DevicesAdapter(listener);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            mDevicesRecyclerView.setLayoutManager(layoutManager);
            mDevicesRecyclerView.setAdapter(devicesAdapter);
        }

        void bind(ScanResult user, boolean isLast) {
            mUserNameView.setText(user.getSummary());

            List<UserProfile> devices = devicesForUser(user, devicesByUsername);

            if (devices.size() == 0) {
                mNoDevicesView.setVisibility(View.VISIBLE);
            } else {
                mNoDevicesView.setVisibility(View.GONE);
            }

            if (isLast) {
                mDivider.setVisibility(View.GONE);
            } else {
                mDivider.setVisibility(View.VISIBLE);
            }

            devicesAdapter.setDevices(devices);
        }

        private List<UserProfile> devicesForUser(
                ScanResult user, Map<String, UserProfile> devicesByUsername
        ) {
            List<UserProfile> devices = new ArrayList<>(0);

            // Each warning entry is used as a username key. Names with no matching profile are
            // skipped, and so are profiles whose expiresAt is set. Only profiles with a null
            // expiresAt are listed, in warning order.
            Stream.of(user.getWarnings()).forEach(username -> {
                UserProfile device = devicesByUsername.get(username);
                if (device != null && device.getExpiresAt() == null) devices.add(device);
            });

            return devices;
        }
    }
}
