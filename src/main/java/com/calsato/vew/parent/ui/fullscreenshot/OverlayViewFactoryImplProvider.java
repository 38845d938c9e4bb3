/*
 * A stateless Dagger factory with one shared instance, returned by getInstance(). Its get() builds
 * a new OverlayViewFactoryImpl on every call, so no two callers ever share an object.
 */
package com.calsato.vew.parent.ui.fullscreenshot;

import dagger.internal.Factory;

/**
 * Static creator for OverlayViewFactoryImpl
 */
public final class OverlayViewFactoryImplProvider implements Factory<OverlayViewFactoryImpl> {
    private static final OverlayViewFactoryImplProvider INSTANCE = new OverlayViewFactoryImplProvider();

    public static OverlayViewFactoryImplProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public OverlayViewFactoryImpl get() {
        return new OverlayViewFactoryImpl();
    }
}
