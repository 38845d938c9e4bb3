package com.calsato.vew.parent.ui.customwords;

import com.calsato.vew.injection.factory.ComponentCreator;

import d.b_2;

/**
 * Sets the fragment field directly, so viewModelFactory must not be private.
 */
public final class CustomWordsFragmentInjector implements b_2<CustomWordsFragment> {
    public static void injectViewModelFactory(CustomWordsFragment instance,
                                              ComponentCreator viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
