package com.calsato.vew.child.ui.removedevice;

import com.calsato.vew.shared.LogoutManager;

/**
 * Sets sessionNavigator, which onDeviceRemoved logs out with.
 */
public final class ChildRemoveDeviceFragmentInjector {
    public static void injectSessionNavigator(ChildRemoveDeviceFragment fragment, LogoutManager sessionNavigator) {
        fragment.sessionNavigator = sessionNavigator;
    }
}
