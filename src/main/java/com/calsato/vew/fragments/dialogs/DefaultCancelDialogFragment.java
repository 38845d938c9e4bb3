package com.calsato.vew.fragments.dialogs;

import android.os.Bundle;

import com.calsato.vew.R;

/*
 * dialog that falls back to a cancel button when no cancel text was set
 */
public class DefaultCancelDialogFragment extends BaseDialogFragment {
	/**
	 * Public so that callers configuring it through DialogLauncher can set the action.
	 */
	@Override
	public void setAction(String text, Runnable listener) {
		super.setAction(text, listener);
	}

	@Override
	public void setCancelText(String cancelText) {
		super.setCancelText(cancelText);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after the launcher's configurator, so any cancel text set there is kept.
		if(!hasCancelText())
			setCancelText(getString(R.string.popup_button_cancel));
	}
}
