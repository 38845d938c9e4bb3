package com.calsato.vew.base;

import com.calsato.vew.analytics.AnalyticsTracker;
import com.calsato.vew.di.factory.ViewModelFactory;

import d.b_2;

import java.util.concurrent.Executor;

/**
 * Static setters that fill BaseFragment's package-private dependencies. They must run before
 * createViewModel, runInBackground or any error dialog is used.
 */
public final class FragmentInjector implements b_2<BaseFragment> {
    public static void injectViewModelFactory(BaseFragment instance, ViewModelFactory factory) {
        instance.viewModelFactory = factory;
    }

    public static void injectExecutor(BaseFragment instance, Executor executor) {
        instance.executor = executor;
    }

    public static void injectAnalytics(BaseFragment instance,
                                       AnalyticsTracker analyticsTracker) {
        instance.analytics = analyticsTracker;
    }
}
