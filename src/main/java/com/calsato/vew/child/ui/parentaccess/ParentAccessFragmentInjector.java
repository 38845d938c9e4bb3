package com.calsato.vew.child.ui.parentaccess;

import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.shared.LogoutManager;

import d.b_2;

/**
 * Sets accountStore and sessionNavigator. Both are read only from removeDevice, so they must be
 * set before the user can tap it.
 */
public final class ParentAccessFragmentInjector implements b_2<ParentAccessFragment> {
    public static void injectAccountStore(ParentAccessFragment fragment, PreferencesStore accountStore) {
        fragment.accountStore = accountStore;
    }

    public static void injectSessionNavigator(ParentAccessFragment fragment, LogoutManager sessionNavigator) {
        fragment.sessionNavigator = sessionNavigator;
    }
}
