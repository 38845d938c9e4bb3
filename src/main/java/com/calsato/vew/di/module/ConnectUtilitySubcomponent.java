package com.calsato.vew.di.module;

import com.calsato.vew.child.ui.download.ConnectUtilityFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects ConnectUtilityFragment.
 */
@Subcomponent
public interface ConnectUtilitySubcomponent
        extends AndroidInjector<ConnectUtilityFragment> {
    @Subcomponent.Factory
    interface Builder
            extends AndroidInjector.Factory<ConnectUtilityFragment> {
    }
}
