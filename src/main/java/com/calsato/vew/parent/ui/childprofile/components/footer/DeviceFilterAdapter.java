/*
 * Lists the devices of the device filter, one checkbox row per (profile, checked) pair. A row
 * shows the profile's display address and its flag. A click calls the DeviceChangeListener with
 * the row's profile and the box's new state. setDevices swaps in a whole new list and rebinds all
 * rows.
 */
package com.calsato.vew.parent.ui.childprofile.components.footer;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.device.Logger;

import com.calsato.vew.R;
import com.calsato.vew.persistence.room.entities.UserProfile;

import java.util.ArrayList;
import java.util.List;

public class DeviceFilterAdapter extends
    RecyclerView.Adapter<DeviceFilterAdapter.DeviceViewHolder> {

  interface DeviceChangeListener {

    void onDeviceChanged(UserProfile device, boolean checked);
  }

  /**
   * Held by reference, not copied; the caller's list is what the rows read.
   */
  private List<Pair<UserProfile, Boolean>> devices;
  private DeviceChangeListener listener;

  DeviceFilterAdapter(DeviceChangeListener listener) {
    this.listener = listener;
    devices = new ArrayList<>(0);
  }

  void setDevices(List<Pair<UserProfile, Boolean>> devices) {
    Logger.verbose(":setData " + devices);
    this.devices = devices;
    notifyDataSetChanged();
  }

  @Override
  public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.list_device_filter, parent, false);
    return new DeviceViewHolder(v);
  }

  @Override
  public long getItemId(int position) {
    // Ids come from the nickname's hash; with stable ids turned on, RecyclerView uses them to
    // match rows across a full rebind.
    return devices.get(position).first.getNickname().hashCode();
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

    CheckBox mCheckBox;

    private UserProfile device;

    public DeviceViewHolder(View itemView) {
      super(itemView);
      
      Logger.verbose(":constructor");
      ButterKnife.bind(this, itemView);
    }

    public void bind(Pair<UserProfile, Boolean> pair) {
      Logger.verbose(":bind");
      // Holders are reused, so the device is replaced on each bind and onClick reports the row now
      // shown.
      device = pair.first;
      // A null flag would fail here when unboxed.
      mCheckBox.setChecked(pair.second);
      mCheckBox.setText(pair.first.getDisplayAddress());
    }

    void onClick() {
      listener.onDeviceChanged(device, mCheckBox.isChecked());
    }
  }
}
