package com.calsato.vew.child.ui.parentaccess;

import com.calsato.vew.data.PreferencesStore;
import com.calsato.vew.shared.LogoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets accountStore and sessionNavigator. Both are read only from removeDevice, so they must be
 * set before the user can tap it.
 */
public final class ParentAccessFragmentInjector implements MembersInjector<ParentAccessFragment> {
    private final Provider<PreferencesStore> accountStoreProvider;
    private final Provider<LogoutManager> sessionNavigatorProvider;

    public ParentAccessFragmentInjector(Provider<PreferencesStore> accountStoreProvider,
                                        Provider<LogoutManager> sessionNavigatorProvider) {
        this.accountStoreProvider = accountStoreProvider;
        this.sessionNavigatorProvider = sessionNavigatorProvider;
    }

    @Override
    public void injectMembers(ParentAccessFragment instance) {
        injectAccountStore(instance, accountStoreProvider.get());
        injectSessionNavigator(instance, sessionNavigatorProvider.get());
    }

    public static void injectAccountStore(ParentAccessFragment fragment, PreferencesStore accountStore) {
        fragment.accountStore = accountStore;
    }

    public static void injectSessionNavigator(ParentAccessFragment fragment, LogoutManager sessionNavigator) {
        fragment.sessionNavigator = sessionNavigator;
    }
}
