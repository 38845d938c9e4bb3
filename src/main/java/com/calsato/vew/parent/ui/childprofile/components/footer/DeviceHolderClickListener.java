/*
 * Routes a click on a device row, after ButterKnife's debouncing base class lets it through, to
 * that row's DeviceViewHolder. The clicked View is not passed on, because the holder's onClick
 * takes no arguments.
 */
package com.calsato.vew.parent.ui.childprofile.components.footer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeviceHolderClickListener extends DebouncingOnClickListener
{
    final DeviceFilterAdapter$DeviceViewHolder_ViewBinding binding;
    final DeviceFilterAdapter.DeviceViewHolder holder;

    DeviceHolderClickListener(DeviceFilterAdapter$DeviceViewHolder_ViewBinding binding, DeviceFilterAdapter.DeviceViewHolder holder)
    {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View v)
    {
        holder.onClick();
    }
}
