package com.calsato.vew.di.module;

import com.calsato.vew.shared.ui.designation.DesignationFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects DesignationFragment.
 */
@Subcomponent
public interface DesignationSubcomponent
        extends AndroidInjector<DesignationFragment> {
    @Subcomponent.Factory
    interface Builder
            extends AndroidInjector.Factory<DesignationFragment> {
    }
}
