package com.calsato.vew.child.ui.missingpermission;

import com.calsato.vew.child.appops.AppOpsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets permissionChecker. It has to run before the fragment's onCreate() uses it to build permissionState
 * on Android 10 and later.
 */
public final class MissingSystemAlertPermissionFragmentInjector implements MembersInjector<MissingSystemAlertPermissionFragment> {
    private final Provider<AppOpsHelper> permissionCheckerProvider;

    public MissingSystemAlertPermissionFragmentInjector(Provider<AppOpsHelper> permissionCheckerProvider) {
        this.permissionCheckerProvider = permissionCheckerProvider;
    }

    @Override
    public void injectMembers(MissingSystemAlertPermissionFragment instance) {
        injectPermissionChecker(instance, permissionCheckerProvider.get());
    }

    public static void injectPermissionChecker(MissingSystemAlertPermissionFragment fragment, AppOpsHelper permissionChecker) {
        fragment.permissionChecker = permissionChecker;
    }
}
