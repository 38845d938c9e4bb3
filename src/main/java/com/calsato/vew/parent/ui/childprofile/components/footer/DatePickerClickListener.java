package com.calsato.vew.parent.ui.childprofile.components.footer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards date picker clicks to FooterView.onDatePickerClicked; the debouncing base class drops
 * rapid repeat clicks.
 */
class DatePickerClickListener extends DebouncingOnClickListener {
	final FooterView view;
	final FooterView_ViewBinding binding;

	DatePickerClickListener(FooterView_ViewBinding viewBinding, FooterView view) {
		super();
		this.binding = viewBinding;
		this.view = view;
	}

	@Override
	public void doClick(View v) {
		view.onDatePickerClicked();
	}
}
