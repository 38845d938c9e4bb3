/*
 * One snapshot of what the overlay shows, built by the presenter and drawn by OverlayView.accept.
 * The fields are final, but the match list is kept by reference, not copied. toString is what
 * render logs.
 */
package com.calsato.vew.parent.ui.fullscreenshot;

import java.util.List;

public class OverlayState {

  /**
   * When true, the view turns the toolbar red and shows the expiry title.
   */
  private final boolean expiresSoon;
  private final String dateTimestamp;
  private final String deviceName;
  private final List<MatchWrapper> matchWrappers;

  OverlayState(boolean expiresSoon, String dateTimestamp, String deviceName,
      List<MatchWrapper> matchWrappers) {
    this.expiresSoon = expiresSoon;
    this.dateTimestamp = dateTimestamp;
    this.deviceName = deviceName;
    this.matchWrappers = matchWrappers;
  }

  public String getDateTimestamp() {
    return dateTimestamp;
  }

  public String getDeviceName() {
    return deviceName;
  }

  public List<MatchWrapper> getMatchWrappers() {
    return matchWrappers;
  }

  public boolean isExpiresSoon() {
    return expiresSoon;
  }

  @Override
  public String toString() {
    return ""
        + "\nexpiresSoon:" + expiresSoon
        + "\ndateTimestamp:" + dateTimestamp
        + "\ndeviceName:" + deviceName
        + "\nmMatchWrappers:" + matchWrappers
        + "\n";
  }
}
