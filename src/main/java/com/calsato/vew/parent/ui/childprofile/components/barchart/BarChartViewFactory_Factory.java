package com.calsato.vew.parent.ui.childprofile.components.barchart;

import dagger.internal.Factory;

/**
 * create always returns one shared stateless instance, while get builds a new
 * BarChartViewFactoryImpl on every call.
 */
public final class BarChartViewFactory_Factory implements Factory<BarChartViewFactoryImpl> {
  private static final BarChartViewFactory_Factory INSTANCE = new BarChartViewFactory_Factory();

  public static BarChartViewFactory_Factory create() {
    return INSTANCE;
  }

  @Override
  public BarChartViewFactoryImpl get() {
    return new BarChartViewFactoryImpl();
  }
}
