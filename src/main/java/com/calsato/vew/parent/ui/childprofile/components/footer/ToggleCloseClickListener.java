package com.calsato.vew.parent.ui.childprofile.components.footer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards close clicks to FooterView.toggleClose; the debouncing base class drops rapid repeat
 * clicks.
 */
class ToggleCloseClickListener extends DebouncingOnClickListener {
	final FooterView view;
	final FooterView_ViewBinding binding;

	ToggleCloseClickListener(FooterView_ViewBinding viewBinding, FooterView view) {
		super();
		this.binding = viewBinding;
		this.view = view;
	}

	@Override
	public void doClick(View v) {
		view.toggleClose();
	}
}
