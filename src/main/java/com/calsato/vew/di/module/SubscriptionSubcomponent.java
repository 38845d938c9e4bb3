/*
 * Dagger subcomponent for SubscriptionFragment; the nested Factory is given the fragment instance
 * and produces the injector that populates it.
 */
package com.calsato.vew.di.module;

import com.calsato.vew.parent.ui.account.SubscriptionFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SubscriptionSubcomponent
        extends AndroidInjector<SubscriptionFragment> {
    @Subcomponent.Factory
    interface Builder
            extends AndroidInjector.Factory<SubscriptionFragment> {
    }
}
