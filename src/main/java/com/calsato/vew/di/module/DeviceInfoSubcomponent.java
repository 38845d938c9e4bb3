package com.calsato.vew.di.module;

import com.calsato.vew.parent.ui.deviceinfo.DeviceInfoFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects DeviceInfoFragment. The factory below builds one subcomponent per fragment instance.
 */
@Subcomponent
public interface DeviceInfoSubcomponent
        extends AndroidInjector<DeviceInfoFragment> {
    @Subcomponent.Factory
    interface Builder
            extends AndroidInjector.Factory<DeviceInfoFragment> {
    }
}
