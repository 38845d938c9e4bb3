package com.calsato.vew.parent.ui.childprofile.components.tiles;

import java.util.Collection;

/**
 * What the timeline tells the footer and the bar chart: how many devices the child has (null while
 * unknown) and the ids of the devices that have screenshots.
 */
public class TileSummary {
  private final Integer deviceCount;
  private final Collection<String> onlineIds;

  TileSummary(Integer deviceCount, Collection<String> onlineIds) {
    this.deviceCount = deviceCount;
    this.onlineIds = onlineIds;
  }

  public Integer getDeviceCount() {
    return deviceCount;
  }

  public Collection<String> getOnlineIds() {
    return onlineIds;
  }
}
