/*
 * Recycler adapter that lists one user's devices. setDevices swaps in a list and refreshes every
 * row, each row shows its device's display address, and a tapped row is passed to the
 * DeviceSelectionListener given at construction. Every holder reads that listener from its
 * enclosing adapter, so rows made by one adapter report to that adapter's listener.
 */
package com.calsato.vew.parent.ui.managedevices;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.calsato.vew.R;
import com.calsato.vew.persistence.room.entities.UserProfile;

import java.util.ArrayList;
import java.util.List;

public class DevicesAdapter extends RecyclerView.Adapter<DevicesAdapter.DeviceViewHolder> {

  /**
   * Starts empty, so getItemCount is zero before the first setDevices; setDevices keeps the passed
   * list itself.
   */
  private List<UserProfile> devices = new ArrayList<>(0);
  private DeviceSelectionListener listener;

  DevicesAdapter(DeviceSelectionListener listener) {
    this.listener = listener;
  }

  void setDevices(List<UserProfile> devices) {
    this.devices = devices;
    notifyDataSetChanged();
  }

  @Override
  public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(
            R.layout.list_device,
            parent,
            false
    );
    return new DeviceViewHolder(view);
  }

  @Override
  public void onBindViewHolder(DeviceViewHolder holder, int position) {
    holder.bind(devices.get(position));
  }

  @Override
  public int getItemCount() {
    return devices.size();
  }

  class DeviceViewHolder extends RecyclerView.ViewHolder {

    private UserProfile device;

    TextView mDeviceNameView;

    DeviceViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    void bind(UserProfile device) {
      mDeviceNameView.setText(device.getDisplayAddress());
      this.device = device;
    }

    /**
     * Reports the device from the most recent bind. Holders are reused across positions, so this
     * is whichever device the row shows at the time of the tap.
     */
    void selectedDevice() {
      listener.onDeviceSelected(device);
    }
  }
}
