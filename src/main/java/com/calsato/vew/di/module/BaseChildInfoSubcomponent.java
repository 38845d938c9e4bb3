/*
 * Dagger subcomponent for BaseChildInfoFragment; the nested Factory is handed a fragment instance
 * and creates the injector that fills its fields.
 */
package com.calsato.vew.di.module;

import com.calsato.vew.parent.ui.shared.childinfo.BaseChildInfoFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface BaseChildInfoSubcomponent
        extends AndroidInjector<BaseChildInfoFragment> {
    @Subcomponent.Factory
    interface Builder
            extends AndroidInjector.Factory<BaseChildInfoFragment> {
    }
}
