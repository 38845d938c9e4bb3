/*
 * Dagger subcomponent that injects a TutorialFragment; its nested Factory creates an injector from
 * each fragment instance it receives.
 */
package com.calsato.vew.di.module;

import com.calsato.vew.shared.ui.tutorial.TutorialFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface TutorialSubcomponent
        extends AndroidInjector<TutorialFragment> {
    @Subcomponent.Factory
    interface Builder
            extends AndroidInjector.Factory<TutorialFragment> {
    }
}
