/*
 * Dagger subcomponent that injects a ParentAccessFragment; its nested Factory turns a given
 * fragment instance into the injector for it.
 */
package com.calsato.vew.di.module;

import com.calsato.vew.child.ui.parentaccess.ParentAccessFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ParentAccessSubcomponent
        extends AndroidInjector<ParentAccessFragment> {
    @Subcomponent.Factory
    interface Builder
            extends AndroidInjector.Factory<ParentAccessFragment> {
    }
}
