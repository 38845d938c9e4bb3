/*
 * Dagger factory for CustomWordsViewFactory: create returns one shared provider instance, while
 * get builds a new CustomWordsViewFactory on every call.
 */
package com.calsato.vew.parent.ui.customwords;

import dagger.internal.Factory;

public final class CustomWordsViewFactoryProvider implements Factory<CustomWordsViewFactory> {
    private static final CustomWordsViewFactoryProvider INSTANCE =
            new CustomWordsViewFactoryProvider();

    public static CustomWordsViewFactoryProvider create() {
        return INSTANCE;
    }

    @Override
    public CustomWordsViewFactory get() {
        return new CustomWordsViewFactory();
    }
}
