package com.calsato.vew.di.module;

import com.calsato.vew.parent.ui.fullscreenshot.FullScreenshotFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects FullScreenshotFragment.
 */
@Subcomponent
public interface FullScreenshotSubcomponent
        extends AndroidInjector<FullScreenshotFragment> {
    @Subcomponent.Factory
    interface Builder
            extends AndroidInjector.Factory<FullScreenshotFragment> {
    }
}
