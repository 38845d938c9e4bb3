/*
 * Dagger subcomponent that injects members into an AddChildFragment; its nested Factory turns each
 * fragment instance into its own injector.
 */
package com.calsato.vew.di.module;

import com.calsato.vew.parent.ui.addchild.AddChildFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AddChildSubcomponent
        extends AndroidInjector<AddChildFragment> {
    @Subcomponent.Factory
    interface Builder
            extends AndroidInjector.Factory<AddChildFragment> {
    }
}
