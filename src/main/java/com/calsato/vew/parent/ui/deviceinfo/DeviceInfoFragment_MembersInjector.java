package com.calsato.vew.parent.ui.deviceinfo;

import com.calsato.vew.injection.factory.ComponentCreator;

/**
 * Assigns DeviceInfoFragment's injected field, which onCreate reads.
 */
public final class DeviceInfoFragment_MembersInjector {

  public static void injectComponentCreator(DeviceInfoFragment instance, ComponentCreator componentCreator) {
    instance.componentCreator = componentCreator;
  }
}
