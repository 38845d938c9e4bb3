package com.calsato.vew.child.ui.download;

import com.calsato.vew.child.ui.ScreenshotStatus;

import d.b_2;

/**
 * Sets the viewModel field. It must run before onCreateView observes it.
 */
public final class DownloadUtilityFragmentInjector implements b_2<DownloadUtilityFragment> {
    public static void injectViewModel(DownloadUtilityFragment fragment, ScreenshotStatus viewModel) {
        fragment.viewModel = viewModel;
    }
}
