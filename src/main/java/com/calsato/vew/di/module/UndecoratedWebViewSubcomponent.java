/*
 * Dagger subcomponent for UndecoratedWebViewFragment; the nested Factory receives the fragment
 * instance and returns an injector that fills its fields.
 */
package com.calsato.vew.di.module;

import com.calsato.vew.parent.ui.account.UndecoratedWebViewFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface UndecoratedWebViewSubcomponent
        extends AndroidInjector<UndecoratedWebViewFragment> {
    @Subcomponent.Factory
    interface Builder
            extends AndroidInjector.Factory<UndecoratedWebViewFragment> {
    }
}
