package com.calsato.vew.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.calsato.vew.di.DataPreferences;

/**
 * Flags about this installation that outlive a logout: whether someone has logged in here, the
 * tutorial was seen and screenshot deletion asks no more. Kept in the system data file of
 * DataPreferences.
 */
public class UserFlagsStore {
    private static final String KEY_LOGGED_IN = "logged_in";
    private static final String KEY_TUTORIAL_COMPLETE = "tutorial_complete";
    private static final String KEY_DONT_ASK_AGAIN_DELETE = "dont_ask_again_delete";

    private final SharedPreferences prefs;

    private UserFlagsStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static UserFlagsStore from(Context context) {
        return new UserFlagsStore(DataPreferences.getSystemData(context));
    }

    public boolean isLoggedIn() {
        return prefs.getBoolean(KEY_LOGGED_IN, false);
    }

    public void setLoggedIn(boolean loggedIn) {
        prefs.edit().putBoolean(KEY_LOGGED_IN, loggedIn).apply();
    }

    public boolean isTutorialComplete() {
        return prefs.getBoolean(KEY_TUTORIAL_COMPLETE, false);
    }

    public void setTutorialComplete(boolean complete) {
        prefs.edit().putBoolean(KEY_TUTORIAL_COMPLETE, complete).apply();
    }

    public boolean isDontAskAgainDelete() {
        return prefs.getBoolean(KEY_DONT_ASK_AGAIN_DELETE, false);
    }

    public void setDontAskAgainDelete(boolean dontAskAgain) {
        prefs.edit().putBoolean(KEY_DONT_ASK_AGAIN_DELETE, dontAskAgain).apply();
    }
}
