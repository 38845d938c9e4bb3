/*
 * Dagger subcomponent that injects a SignUpLoginFragment; its nested Factory turns each fragment
 * instance into the injector for it.
 */
package com.calsato.vew.di.module;

import com.calsato.vew.parent.ui.login.SignUpLoginFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SignUpLoginSubcomponent
        extends AndroidInjector<SignUpLoginFragment> {
    @Subcomponent.Factory
    interface Builder
            extends AndroidInjector.Factory<SignUpLoginFragment> {
    }
}
