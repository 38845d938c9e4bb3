/*
 * Builds a single-button dialog on the cancel slot, so pressing the button runs the listener and
 * then dismisses, and the label defaults to OK when no text was set.
 */
package com.calsato.vew.fragments.dialogs;

import android.os.Bundle;

import com.calsato.vew.R;

public class OkDialogFragment extends BaseDialogFragment {

	public void setPositiveButton(final String text, final Runnable listener) {
		setCancelButton(text, listener);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(!hasCancelText())
			setCancelText(getString(R.string.popup_button_ok));
	}
}
