/*
 * Dagger subcomponent for RemovalInfoFragment; the nested Factory receives the fragment instance
 * and creates the injector that fills its fields.
 */
package com.calsato.vew.di.module;

import com.calsato.vew.parent.ui.shared.removalinfo.RemovalInfoFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface RemovalInfoSubcomponent
        extends AndroidInjector<RemovalInfoFragment> {
    @Subcomponent.Factory
    interface Builder
            extends AndroidInjector.Factory<RemovalInfoFragment> {
    }
}
