package com.calsato.vew.di.module;

import com.calsato.vew.parent.ui.customwordsedit.CustomWordsEditFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects CustomWordsEditFragment.
 */
@Subcomponent
public interface CustomWordsEditSubcomponent
        extends AndroidInjector<CustomWordsEditFragment> {
    @Subcomponent.Factory
    interface Builder
            extends AndroidInjector.Factory<CustomWordsEditFragment> {
    }
}
