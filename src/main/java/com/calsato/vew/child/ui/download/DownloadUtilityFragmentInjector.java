package com.calsato.vew.child.ui.download;

import com.calsato.vew.child.ui.ScreenshotStatus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the viewModel field. It must run before onCreateView observes it.
 */
public final class DownloadUtilityFragmentInjector implements MembersInjector<DownloadUtilityFragment> {
    private final Provider<ScreenshotStatus> viewModelProvider;

    public DownloadUtilityFragmentInjector(Provider<ScreenshotStatus> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(DownloadUtilityFragment instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(DownloadUtilityFragment fragment, ScreenshotStatus viewModel) {
        fragment.viewModel = viewModel;
    }
}
