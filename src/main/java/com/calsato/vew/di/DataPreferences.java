package com.calsato.vew.di;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The available DataPreferences.
 */
public class DataPreferences {

    /**
     * Gets data preferences.
     *
     * @param  context the context
     * @return the account data
     */
    public static SharedPreferences getAccountData(final Context context) {
        // The file name must stay fixed, or values saved under the old name are no longer read
        // back.
        return context.getSharedPreferences("com.ralbefen.ourpact.child.AccountData", Context.MODE_PRIVATE);
    }

    /**
     * Gets the system data.
     *
     * @param  context the context
     * @return the system data
     */
    public static SharedPreferences getSystemData(final Context context) {
        // MODE_PRIVATE limits this file to the calling app; renaming it would orphan stored system
        // values.
        return context.getSharedPreferences("com.ralbefen.ourpact.child.SystemData", Context.MODE_PRIVATE);
    }

}
