/*
 * Dagger subcomponent for SettingsFragment; the nested Factory takes a fragment instance and
 * returns the injector that fills its fields.
 */
package com.calsato.vew.di.module;

import com.calsato.vew.parent.ui.account.SettingsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SettingsSubcomponent
        extends AndroidInjector<SettingsFragment> {
    @Subcomponent.Factory
    interface Builder
            extends AndroidInjector.Factory<SettingsFragment> {
    }
}
