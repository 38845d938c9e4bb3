/*
 * Makes setCheckbox and setAction public so outside code can configure them, and its onCreate
 * always sets the cancel label, replacing any cancel text set earlier.
 */
package com.calsato.vew.fragments.dialogs;

import android.os.Bundle;

import app.service.util.ValueConsumer;

import com.calsato.vew.R;

public class CancelDialogFragment extends BaseDialogFragment {

	@Override
	public void setCheckbox(String text, ValueConsumer<Boolean> listener) {
		super.setCheckbox(text, listener);
	}

	@Override
	public void setAction(String text, Runnable listener) {
		super.setAction(text, listener);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCancelText(getString(R.string.popup_button_cancel));
	}
	
}
