/*
 * Dagger subcomponent that injects a ReassignFragment; its nested Factory turns each given
 * fragment instance into its injector.
 */
package com.calsato.vew.di.module;

import com.calsato.vew.parent.ui.reassign.ReassignFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ReassignSubcomponent
        extends AndroidInjector<ReassignFragment> {
    @Subcomponent.Factory
    interface Builder
            extends AndroidInjector.Factory<ReassignFragment> {
    }
}
