/*
 * Dagger subcomponent for AddDeviceFragment: the nested Factory receives the fragment instance and
 * yields an injector whose inject call fills it.
 */
package com.calsato.vew.di.module;

import com.calsato.vew.parent.ui.adddevice.AddDeviceFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AddDeviceSubcomponent
        extends AndroidInjector<AddDeviceFragment> {
    @Subcomponent.Factory
    interface Builder
            extends AndroidInjector.Factory<AddDeviceFragment> {
    }
}
