package com.calsato.vew.child.ui.download;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calsato.vew.R;
import com.calsato.vew.base.BaseFragment;
import com.calsato.vew.child.ui.ScreenshotStatus;

import app.service.ScreenshotApi;
import app.service.ServiceManager;

/**
 * Onboarding step after the download-utility screen: Connect binds the capture service, which asks
 * for screen capture. Once it is allowed, this goes back to the download-utility screen, which then
 * finishes onboarding.
 */
public class ConnectUtilityFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_connect_utility, container, false);
        bindViews(view);
        view.findViewById(R.id.btn_connect).setOnClickListener(v -> connect());

        new ScreenshotStatus(requireContext()).observe(getViewLifecycleOwner(), connected -> {
            if (connected) {
                navigateBack();
            }
        });
        return view;
    }

    void connect() {
        Context context = requireContext().getApplicationContext();
        // Binding waits for the connection, so it runs off the main thread.
        runInBackground(() -> {
            ServiceManager.getService(context, ScreenshotApi.class);
            ServiceManager.unbindService(ScreenshotApi.class);
        });
    }
}
