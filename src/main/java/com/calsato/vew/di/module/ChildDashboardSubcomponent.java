/*
 * Dagger subcomponent for ChildDashboardFragment; the nested Factory is given the fragment
 * instance and creates the injector that populates its fields.
 */
package com.calsato.vew.di.module;

import com.calsato.vew.child.ui.dashboard.ChildDashboardFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ChildDashboardSubcomponent
        extends AndroidInjector<ChildDashboardFragment> {
    @Subcomponent.Factory
    interface Builder
            extends AndroidInjector.Factory<ChildDashboardFragment> {
    }
}
