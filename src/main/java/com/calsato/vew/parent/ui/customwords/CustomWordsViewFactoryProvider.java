package com.calsato.vew.parent.ui.customwords;

import d.a.d_2;

public final class CustomWordsViewFactoryProvider implements d_2<CustomWordsViewFactory> {
    /**
     * One shared stateless provider instance. Its get still returns a new factory each time.
     */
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
