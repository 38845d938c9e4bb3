package com.calsato.vew.di.module;

import com.calsato.vew.messaging.firebase.FirebaseMessageService;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects the push message service, not a fragment.
 */
@Subcomponent
public interface FirebaseMessageSubcomponent
        extends AndroidInjector<FirebaseMessageService> {
    @Subcomponent.Factory
    interface Builder
            extends AndroidInjector.Factory<FirebaseMessageService> {
    }
}
