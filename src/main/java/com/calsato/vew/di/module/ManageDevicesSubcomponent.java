package com.calsato.vew.di.module;

import com.calsato.vew.parent.ui.managedevices.ManageDevicesFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects ManageDevicesFragment. The factory below builds one subcomponent per fragment instance.
 */
@Subcomponent
public interface ManageDevicesSubcomponent
        extends AndroidInjector<ManageDevicesFragment> {
    @Subcomponent.Factory
    interface Builder
            extends AndroidInjector.Factory<ManageDevicesFragment> {
    }
}
