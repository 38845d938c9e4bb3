package com.calsato.vew.parent.ui.childprofile.components.footer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards device filter clicks to FooterView.onDeviceFilterClicked; the debouncing base class
 * drops rapid repeat clicks.
 */
class DeviceFilterClickListener extends DebouncingOnClickListener {
	final FooterView view;
	final FooterView_ViewBinding binding;

	DeviceFilterClickListener(FooterView_ViewBinding viewBinding, FooterView view) {
		super();
		this.binding = viewBinding;
		this.view = view;
	}

	@Override
	public void doClick(View v) {
		view.onDeviceFilterClicked();
	}
}
