package com.calsato.vew.di.module;

import com.calsato.vew.MainActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects MainActivity.
 */
@Subcomponent
public interface MainActivitySubcomponent
        extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    interface Builder
            extends AndroidInjector.Factory<MainActivity> {
    }
}
