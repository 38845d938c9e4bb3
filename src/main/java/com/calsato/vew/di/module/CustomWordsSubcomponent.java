package com.calsato.vew.di.module;

import com.calsato.vew.parent.ui.customwords.CustomWordsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects CustomWordsFragment.
 */
@Subcomponent
public interface CustomWordsSubcomponent
        extends AndroidInjector<CustomWordsFragment> {
    @Subcomponent.Factory
    interface Builder
            extends AndroidInjector.Factory<CustomWordsFragment> {
    }
}
