package com.calsato.vew.di.module;

import com.calsato.vew.child.service.VewForegroundService;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects the foreground service, not a fragment.
 */
@Subcomponent
public interface VewForegroundSubcomponent
        extends AndroidInjector<VewForegroundService> {
    @Subcomponent.Factory
    interface Builder
            extends AndroidInjector.Factory<VewForegroundService> {
    }
}
