/*
 * Dagger subcomponent for PasswordChangeFragment; the nested Factory receives the fragment
 * instance and creates the injector that fills its fields.
 */
package com.calsato.vew.di.module;

import com.calsato.vew.parent.ui.passwordchange.PasswordChangeFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PasswordChangeSubcomponent
        extends AndroidInjector<PasswordChangeFragment> {
    @Subcomponent.Factory
    interface Builder
            extends AndroidInjector.Factory<PasswordChangeFragment> {
    }
}
