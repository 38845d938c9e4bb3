package com.calsato.vew.child.ui.download;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calsato.vew.R;
import com.calsato.vew.base.BaseFragment;
import com.calsato.vew.child.ui.ScreenshotStatus;

/**
 * Onboarding step shown before the connect-utility screen. viewModel is set by
 * DownloadUtilityFragmentInjector, not in this class.
 */
public class DownloadUtilityFragment extends BaseFragment {
    ScreenshotStatus viewModel;

    private void navigateToConnectUtility() {
        navigateTo(R.id.action_downloadUtilityFragment_to_connectUtilityFragment, (Bundle) null,
                (androidx.navigation.fragment.FragmentNavigator.Extras) null);
    }

    private void navigateToChildDashboard() {
        navigateTo(R.id.action_downloadUtilityFragment_to_childDashboard, (Bundle) null,
                (androidx.navigation.fragment.FragmentNavigator.Extras) null);
    }

    private void observeOnboardingComplete() {
        // Runs for every emitted value. Only true records the completion event and moves to the
        // dashboard; false is ignored.
        viewModel.observe(getViewLifecycleOwner(), complete -> {
            if (complete) {
                analytics.trackEvent("Complete Child Device On-boarding");
                navigateToChildDashboard();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_download_utility, container, false);
        bindViews(view);

        observeOnboardingComplete();

        return view;
    }

    /**
     * Bound to btn_next by the view binding. The click is tracked before navigating.
     */
    void onNext() {
        analytics.trackEvent("Click Download Prompt");
        navigateToConnectUtility();
    }
}
