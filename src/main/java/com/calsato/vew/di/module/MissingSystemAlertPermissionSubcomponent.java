/*
 * Dagger subcomponent that performs member injection for MissingSystemAlertPermissionFragment; the
 * nested Factory accepts the fragment instance and returns the AndroidInjector used to fill its
 * fields.
 */
package com.calsato.vew.di.module;

import com.calsato.vew.child.ui.missingpermission.MissingSystemAlertPermissionFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MissingSystemAlertPermissionSubcomponent
        extends AndroidInjector<MissingSystemAlertPermissionFragment> {
    @Subcomponent.Factory
    interface Builder
            extends AndroidInjector.Factory<MissingSystemAlertPermissionFragment> {
    }
}
