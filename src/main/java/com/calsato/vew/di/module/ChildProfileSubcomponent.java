/*
 * Dagger subcomponent that injects a ChildProfileFragment; its nested Factory creates an injector
 * from each fragment instance it receives.
 */
package com.calsato.vew.di.module;

import com.calsato.vew.parent.ui.childprofile.ChildProfileFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ChildProfileSubcomponent
        extends AndroidInjector<ChildProfileFragment> {
    @Subcomponent.Factory
    interface Builder
            extends AndroidInjector.Factory<ChildProfileFragment> {
    }
}
