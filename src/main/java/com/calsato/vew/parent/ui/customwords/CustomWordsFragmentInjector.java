/*
 * Injects a CustomWordsFragment by taking a ComponentCreator from the held provider on each
 * injectMembers call and storing it in the fragment's componentCreator field.
 */
package com.calsato.vew.parent.ui.customwords;

import com.calsato.vew.injection.factory.ComponentCreator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomWordsFragmentInjector implements MembersInjector<CustomWordsFragment> {
    private final Provider<ComponentCreator> viewModelFactoryProvider;

    public CustomWordsFragmentInjector(Provider<ComponentCreator> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(CustomWordsFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Static so a caller that already holds a ComponentCreator can set the field without a
     * provider; it overwrites any value set earlier.
     */
    public static void injectViewModelFactory(CustomWordsFragment instance,
                                              ComponentCreator viewModelFactory) {
        instance.componentCreator = viewModelFactory;
    }
}
