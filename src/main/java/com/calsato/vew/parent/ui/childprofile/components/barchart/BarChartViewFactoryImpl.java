package com.calsato.vew.parent.ui.childprofile.components.barchart;

import com.ralbefen.architecture.LifecycleEventBus;
import com.ralbefen.architecture.Subject;

/**
 * Creates a new BarChartView for each request, tied to the lifecycle bus it is given.
 */
public final class BarChartViewFactoryImpl implements BarChartView.Factory {

  @Override
  public Subject request(LifecycleEventBus component) {
    return new BarChartView(component);
  }


}
