/*
 * Dagger subcomponent that injects a ServiceStarterReceiver; its nested Factory builds an injector
 * from the receiver instance passed to create.
 */
package com.calsato.vew.di.module;

import com.calsato.vew.child.service.ServiceStarterReceiver;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ServiceStarterReceiverSubcomponent
        extends AndroidInjector<ServiceStarterReceiver> {
    @Subcomponent.Factory
    interface Builder
            extends AndroidInjector.Factory<ServiceStarterReceiver> {
    }
}
