package com.calsato.vew.di.module;

import com.calsato.vew.child.ui.permissions.MediaProjectionFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects MediaProjectionFragment.
 */
@Subcomponent
public interface MediaProjectionSubcomponent
        extends AndroidInjector<MediaProjectionFragment> {
    @Subcomponent.Factory
    interface Builder
            extends AndroidInjector.Factory<MediaProjectionFragment> {
    }
}
