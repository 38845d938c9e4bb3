package com.calsato.vew.di.module;

import com.calsato.vew.child.ui.download.DownloadUtilityFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects DownloadUtilityFragment.
 */
@Subcomponent
public interface DownloadUtilitySubcomponent
        extends AndroidInjector<DownloadUtilityFragment> {
    @Subcomponent.Factory
    interface Builder
            extends AndroidInjector.Factory<DownloadUtilityFragment> {
    }
}
