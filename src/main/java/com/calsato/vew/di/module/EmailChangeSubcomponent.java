package com.calsato.vew.di.module;

import com.calsato.vew.parent.ui.emailchange.EmailChangeFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects EmailChangeFragment. The factory below creates a subcomponent for each fragment
 * instance given.
 */
@Subcomponent
public interface EmailChangeSubcomponent
        extends AndroidInjector<EmailChangeFragment> {
    @Subcomponent.Factory
    interface Builder
            extends AndroidInjector.Factory<EmailChangeFragment> {
    }
}
