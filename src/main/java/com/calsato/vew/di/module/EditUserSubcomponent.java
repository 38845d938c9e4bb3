package com.calsato.vew.di.module;

import com.calsato.vew.parent.ui.edituser.EditUserFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects EditUserFragment. The factory below builds one subcomponent per fragment instance.
 */
@Subcomponent
public interface EditUserSubcomponent
        extends AndroidInjector<EditUserFragment> {
    @Subcomponent.Factory
    interface Builder
            extends AndroidInjector.Factory<EditUserFragment> {
    }
}
