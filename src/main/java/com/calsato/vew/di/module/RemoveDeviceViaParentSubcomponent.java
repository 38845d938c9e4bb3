/*
 * Dagger subcomponent that performs member injection for RemoveDeviceViaParentFragment; the nested
 * Factory takes the fragment instance and returns its AndroidInjector.
 */
package com.calsato.vew.di.module;

import com.calsato.vew.parent.ui.removedevice.RemoveDeviceViaParentFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface RemoveDeviceViaParentSubcomponent
        extends AndroidInjector<RemoveDeviceViaParentFragment> {
    @Subcomponent.Factory
    interface Builder
            extends AndroidInjector.Factory<RemoveDeviceViaParentFragment> {
    }
}
