/*
 * Shows the device filter part of the footer: an all-devices checkbox, a list of per-device
 * checkboxes and a warning. inflate must run first; it binds the views and builds the adapter. Row
 * clicks and the all-devices click both become an EntityFilterState posted under
 * FooterView.FooterAction. The resulting state comes back through setDevices.
 */
package com.calsato.vew.parent.ui.childprofile.components.footer;

import android.util.Pair;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.device.Logger;

import com.calsato.vew.parent.ui.childprofile.components.tiles.TileItemAnimator;
import com.calsato.vew.persistence.room.entities.UserProfile;
import com.ralbefen.architecture.LifecycleEventBus;

import java.util.List;

class DeviceFilterSubView {

  View mDeviceFilterContainer;
  CheckBox mAllDevicesCheckbox;
  RecyclerView mDeviceRecyclerView;
  TextView mDeviceWarningTextView;

  private final LifecycleEventBus eventBus;
  private DeviceFilterAdapter adapter;

  DeviceFilterSubView(LifecycleEventBus eventBus) {
    this.eventBus = eventBus;
  }

  private void logDevices(List<Pair<UserProfile, Boolean>> devices) {
    // Writes one tab-indented profile:checked line per pair to the debug log.
    StringBuilder output = new StringBuilder("\nDevice Filter View:\n");
    for (Pair<UserProfile, Boolean> pair : devices) {
      output.append("\t")
          .append(pair.first)
          .append(":")
          .append(pair.second)
          .append("\n");
    }
    Logger.debug(output.toString());
  }

  void inflate(ViewStub stub) {
    ButterKnife.bind(this, stub.inflate());

    adapter = new DeviceFilterAdapter((device, checked) -> eventBus.post(
        FooterView.FooterAction.class,
        new FooterView.EntityFilterState(device, checked)
    ));
    // Must be set before setAdapter below; RecyclerView refuses to change this once the adapter
    // has observers.
    adapter.setHasStableIds(true);

    mDeviceRecyclerView.setLayoutManager(new LinearLayoutManager(mDeviceRecyclerView.getContext()));
    mDeviceRecyclerView.setItemAnimator(new TileItemAnimator());
    mDeviceRecyclerView.setAdapter(adapter);
  }

  void onAllDevicesClicked() {
    // A null device marks the all-devices click, as against a row click, which carries its
    // profile.
    eventBus.post(
        FooterView.FooterAction.class,
        new FooterView.EntityFilterState(null, mAllDevicesCheckbox.isChecked())
    );
  }

  int getContainerId() {
    return mDeviceFilterContainer.getId();
  }

  void setDevices(List<Pair<UserProfile, Boolean>> deviceMap) {
    logDevices(deviceMap);

    // The all-devices box and the warning both follow DeviceFilters.hasAnyUnchecked: when it
    // reports true the box is cleared and the warning shown, otherwise the box is checked and the
    // warning hidden.
    boolean allSelected = !DeviceFilters.hasAnyUnchecked(deviceMap);
    mAllDevicesCheckbox.setChecked(allSelected);

    adapter.setDevices(deviceMap);

    if (DeviceFilters.hasAnyUnchecked(deviceMap)) {
      mDeviceWarningTextView.setVisibility(View.VISIBLE);
    } else {
      mDeviceWarningTextView.setVisibility(View.INVISIBLE);
    }
  }

}
