package com.calsato.vew.di.module;

import com.calsato.vew.parent.ui.dashboard.FamilyDashboardFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects FamilyDashboardFragment.
 */
@Subcomponent
public interface FamilyDashboardSubcomponent
        extends AndroidInjector<FamilyDashboardFragment> {
    @Subcomponent.Factory
    interface Builder
            extends AndroidInjector.Factory<FamilyDashboardFragment> {
    }
}
