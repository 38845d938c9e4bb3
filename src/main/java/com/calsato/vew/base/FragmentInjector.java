/*
 * Fills a BaseFragment's dependencies: injectMembers takes one instance from each provider and
 * writes it into the fragment's fields. createViewModel throws IllegalStateException while the
 * factory is still null, and runInBackground and the error dialogs use the executor and the
 * tracker.
 */
package com.calsato.vew.base;

import com.calsato.vew.analytics.AnalyticsTracker;
import com.calsato.vew.di.factory.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class FragmentInjector implements MembersInjector<BaseFragment> {
    private final Provider<ViewModelFactory> viewModelFactoryProvider;
    private final Provider<Executor> executorProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;

    public FragmentInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
                            Provider<Executor> executorProvider,
                            Provider<AnalyticsTracker> analyticsProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.executorProvider = executorProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public void injectMembers(BaseFragment instance) {
        // Each provider's get() is called once per injection; whether it returns a shared or a new
        // instance depends on the provider.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectExecutor(instance, executorProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
    }

    /**
     * These static setters write the fields directly and can be used apart from injectMembers to
     * set a single dependency.
     */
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
