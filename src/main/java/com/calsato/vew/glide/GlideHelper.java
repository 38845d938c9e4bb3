/*
 * Static access to Glide that narrows request managers to VewRequestManager. Each cast throws
 * ClassCastException if Glide returns a plain RequestManager for the context or view.
 */
package com.calsato.vew.glide;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;

public final class GlideHelper {

    public static VewRequestManager getRequestManager(Context context) {
        return (VewRequestManager) Glide.with(context);
    }

    public static VewRequestManager getRequestManagerFor(View view) {
        return (VewRequestManager) Glide.with(view);
    }

    public static Glide getGlide(Context context) {
        return Glide.get(context);
    }
}
