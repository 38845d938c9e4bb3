package com.calsato.vew.di.module;

import com.calsato.vew.child.ui.pairing.DevicePairingFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects DevicePairingFragment.
 */
@Subcomponent
public interface DevicePairingSubcomponent
        extends AndroidInjector<DevicePairingFragment> {
    @Subcomponent.Factory
    interface Builder
            extends AndroidInjector.Factory<DevicePairingFragment> {
    }
}
