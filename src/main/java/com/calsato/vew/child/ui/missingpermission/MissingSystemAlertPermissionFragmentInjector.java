package com.calsato.vew.child.ui.missingpermission;

import com.calsato.vew.child.appops.AppOpsHelper;

import d.b_2;

/**
 * Sets permissionChecker. It has to run before the fragment's c() uses it to build permissionState
 * on Android 10 and later.
 */
public final class MissingSystemAlertPermissionFragmentInjector implements b_2<MissingSystemAlertPermissionFragment> {
    public static void injectPermissionChecker(MissingSystemAlertPermissionFragment fragment, AppOpsHelper permissionChecker) {
        fragment.permissionChecker = permissionChecker;
    }
}
