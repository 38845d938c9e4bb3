package com.calsato.vew.child.appops;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Each get() builds a new helper from the current context.
 */
public final class AppOpsHelperFactory implements Factory<AppOpsHelper> {
    private final Provider<Context> contextProvider;

    public AppOpsHelperFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static AppOpsHelperFactory create(Provider<Context> contextProvider) {
        return new AppOpsHelperFactory(contextProvider);
    }

    /**
     * Builds a helper directly, for code outside this package.
     */
    public static AppOpsHelper newHelper(Context context) {
        return new AppOpsHelper(context);
    }

    @Override
    public AppOpsHelper get() {
      return new AppOpsHelper(contextProvider.get());
    }
}
