/*
 * Dagger subcomponent whose injector targets ChildRemoveDeviceFragment; the nested Factory builds
 * that injector from the fragment instance that is being injected.
 */
package com.calsato.vew.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import com.calsato.vew.child.ui.removedevice.ChildRemoveDeviceFragment;

@Subcomponent
public interface ChildFragmentSubcomponent
        extends AndroidInjector<ChildRemoveDeviceFragment> {
    @Subcomponent.Factory
    interface Builder
            extends AndroidInjector.Factory<ChildRemoveDeviceFragment> {
    }
}
