/*
 * Creates one of three dialog types, hands it to a caller-supplied configurator to set texts and
 * listeners, and then shows it tagged with the dialog class's simple name. Nothing is created when
 * the activity is missing or closing.
 */
package com.calsato.vew.util;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.service.util.ValueConsumer;
import com.calsato.vew.fragments.dialogs.CancelDialogFragment;
import com.calsato.vew.fragments.dialogs.DefaultCancelDialogFragment;
import com.calsato.vew.fragments.dialogs.OkDialogFragment;

public class DialogLauncher {
    public static void showDefaultCancelDialog(FragmentActivity activity, ValueConsumer<DefaultCancelDialogFragment> configurator) {
        if(!isActive(activity))
            return;
        DefaultCancelDialogFragment dialog = new DefaultCancelDialogFragment();
        // Configuration has to happen before show, because the dialog reads its texts only when
        // its view is created.
        configurator.accept(dialog);
        dialog.show(activity.getSupportFragmentManager(), DefaultCancelDialogFragment.class.getSimpleName());
    }

    public static void showCancelDialog(FragmentActivity activity, ValueConsumer<CancelDialogFragment> configurator) {
        if(!isActive(activity))
            return;
        CancelDialogFragment dialog = new CancelDialogFragment();
        configurator.accept(dialog);
        dialog.show(activity.getSupportFragmentManager(), CancelDialogFragment.class.getSimpleName());
    }

    public static void showOkDialog(FragmentActivity activity, ValueConsumer<OkDialogFragment> configurator) {
        if(!isActive(activity))
            return;
        OkDialogFragment dialog = new OkDialogFragment();
        configurator.accept(dialog);
        dialog.show(activity.getSupportFragmentManager(), OkDialogFragment.class.getSimpleName());

    }

    /**
     * isDestroyed needs API 17, and an activity past finish() counts as inactive even before it is
     * destroyed.
     */
    private static boolean isActive(Activity activity) {
        return activity != null && !activity.isDestroyed() && !activity.isFinishing();
    }
}
