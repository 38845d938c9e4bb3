package com.calsato.vew.di.module;

import com.calsato.vew.parent.ui.paircode.MakePairCodeFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects MakePairCodeFragment. The factory below builds one subcomponent per fragment instance.
 */
@Subcomponent
public interface MakePairCodeSubcomponent
        extends AndroidInjector<MakePairCodeFragment> {
    @Subcomponent.Factory
    interface Builder
            extends AndroidInjector.Factory<MakePairCodeFragment> {
    }
}
