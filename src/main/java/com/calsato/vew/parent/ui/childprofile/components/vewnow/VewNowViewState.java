package com.calsato.vew.parent.ui.childprofile.components.vewnow;

import android.util.Pair;

import com.calsato.vew.persistence.room.entities.UserProfile;

import java.util.List;

/**
 * What the Vew Now button and popup show: each device with its status, whether the button takes a
 * new request, whether any device is online, and whether the popup is open.
 */
public class VewNowViewState {
  private final List<Pair<UserProfile, VewNowView.VewNowStatus>> statusList;
  private final boolean buttonReady;
  private final boolean hasOnlineDevices;
  private final boolean showPopUp;

  VewNowViewState(List<Pair<UserProfile, VewNowView.VewNowStatus>> statusList, boolean buttonReady,
                  boolean hasOnlineDevices, boolean showPopUp) {
    this.statusList = statusList;
    this.buttonReady = buttonReady;
    this.hasOnlineDevices = hasOnlineDevices;
    this.showPopUp = showPopUp;
  }

  public List<Pair<UserProfile, VewNowView.VewNowStatus>> getStatusList() {
    return statusList;
  }

  public boolean isButtonReady() {
    return buttonReady;
  }

  public boolean hasOnlineDevices() {
    return hasOnlineDevices;
  }

  public boolean isShowPopUp() {
    return showPopUp;
  }

  @Override
  public String toString() {
    return "statuses " + statusList.size() + " ready " + buttonReady + " online " + hasOnlineDevices + " popup " + showPopUp;
  }
}
