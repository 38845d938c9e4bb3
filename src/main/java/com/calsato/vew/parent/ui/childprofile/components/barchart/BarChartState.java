package com.calsato.vew.parent.ui.childprofile.components.barchart;

import com.ralbefen.network.remote.filter.category.FilterCategory;

import java.util.Map;

/**
 * A mutable holder for the per-category counts and the enabled flag. The presenter changes one
 * instance through the package-private setters and publishes it again. toString builds the
 * multi-line dump that the view logs before each render.
 */
public class BarChartState {

  private Map<FilterCategory, Integer> categoryValues;
  private boolean enabled;

  BarChartState(Map<FilterCategory, Integer> categoryValues, boolean enabled) {
    this.categoryValues = categoryValues;
    this.enabled = enabled;
  }

  Map<FilterCategory, Integer> getCategoryValues() {
    return categoryValues;
  }

  boolean isEnabled() {
    return enabled;
  }

  @Override
  public String toString() {
    // The leading newline makes the dump start on its own line after the log prefix.
    StringBuilder builder = new StringBuilder("\n");
    builder.append("enabled:").append(enabled).append("\n")
        .append("CategoryValueMap:").append("\n");
    for (Map.Entry<FilterCategory, Integer> entry : categoryValues.entrySet()) {
      builder.append("\t").append(entry.getKey()).append(":").append(entry.getValue())
          .append("\n");
    }
    return builder.toString();
  }

  void setCategoryValues(Map<FilterCategory, Integer> categoryValues) {
    // Stores the given map as-is; the presenter passes a newly built map on each repository
    // update.
    this.categoryValues = categoryValues;
  }

  void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
}
