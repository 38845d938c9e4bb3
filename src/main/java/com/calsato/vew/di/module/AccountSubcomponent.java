/*
 * Dagger subcomponent that injects an AccountFragment; its nested Factory takes the fragment
 * instance and returns the injector for it.
 */
package com.calsato.vew.di.module;

import com.calsato.vew.parent.ui.account.AccountFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AccountSubcomponent
        extends AndroidInjector<AccountFragment> {
    @Subcomponent.Factory
    interface Builder
            extends AndroidInjector.Factory<AccountFragment> {
    }
}
