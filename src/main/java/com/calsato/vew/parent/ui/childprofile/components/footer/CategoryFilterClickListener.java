package com.calsato.vew.parent.ui.childprofile.components.footer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards category filter clicks to FooterView.onCategoryFilterClicked; the debouncing base class
 * drops rapid repeat clicks.
 */
class CategoryFilterClickListener extends DebouncingOnClickListener {
	final FooterView view;
	final FooterView_ViewBinding binding;

	CategoryFilterClickListener(FooterView_ViewBinding viewBinding, FooterView view) {
		super();
		this.binding = viewBinding;
		this.view = view;
	}

	@Override
	public void doClick(View v) {
		view.onCategoryFilterClicked();
	}
}
