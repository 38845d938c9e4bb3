/*
 * Passes a click on the all-devices control to the device filter sub-view's onAllDevicesClicked
 * handler, by way of ButterKnife's debouncing click base class; the clicked View is not used.
 */
package com.calsato.vew.parent.ui.childprofile.components.footer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AllDevicesClickListener extends DebouncingOnClickListener
{
    final DeviceFilterSubView_ViewBinding binding;
    final DeviceFilterSubView view;

    AllDevicesClickListener(DeviceFilterSubView_ViewBinding binding, DeviceFilterSubView view)
    {
        this.binding = binding;
        this.view = view;
    }

    @Override
    public void doClick(View v)
    {
        view.onAllDevicesClicked();
    }
}
