/*
 * Dagger subcomponent for PasswordResetFragment; the nested Factory takes the fragment instance
 * and returns an injector that populates its fields.
 */
package com.calsato.vew.di.module;

import com.calsato.vew.parent.ui.passwordreset.PasswordResetFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PasswordResetSubcomponent
        extends AndroidInjector<PasswordResetFragment> {
    @Subcomponent.Factory
    interface Builder
            extends AndroidInjector.Factory<PasswordResetFragment> {
    }
}
