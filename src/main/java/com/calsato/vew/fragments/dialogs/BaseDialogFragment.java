/*
 * Shows a message dialog with an optional checkbox and up to three buttons, each given a text and
 * a listener before the dialog is shown. The setters only store values in fields, and onCreateView
 * reads them once, showing a control when its text is non-null and hiding it otherwise. Clicks
 * arrive through the generated binding's listeners, which call the on* handlers. Each handler here
 * goes through runListener, which stops running callbacks once the activity is going away or the
 * dialog has been dismissed.
 */
package com.calsato.vew.fragments.dialogs;

import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.device.Logger;
import app.service.util.ValueConsumer;
import butterknife.ButterKnife;

import com.calsato.vew.R;

public class BaseDialogFragment extends DialogFragment {

	TextView mMessageView;
	CheckBox mCheckBox;
	Button mMitigateButton;
	Button mActionButton;
	Button mCancelButton;

	private ValueConsumer<Boolean> checkboxListener;
	private Runnable mitigateListener;
	private Runnable actionListener;
	private Runnable cancelListener;

	private String checkboxText;
	private String actionText;
	private String mitigateText;
	private String cancelText;
	private CharSequence message;
	/**
	 * Set by dismiss, and once true, runListener skips every callback, so a late click after
	 * dismissal does nothing.
	 */
	private boolean dismissed;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.dialog, container, false);
		// ButterKnife builds BaseDialogFragment_ViewBinding here, which fills the view fields and
		// attaches the click listeners, so those fields are null before this call.
		ButterKnife.bind(this, v);
		// setBreakStrategy exists only from API 23, which is why the version check is needed.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
			mMessageView.setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);

		// On recreation the caller's texts and listeners are gone because they are plain fields
		// that are never saved to the Bundle, so the dialog closes instead of showing empty
		// controls.
		if(savedInstanceState != null) {
			// if just a recreation, then dismiss
			dismiss();
			return v;
		}

		if(message != null)
			mMessageView.setText(message);
		if(checkboxText != null) {
			mCheckBox.setText(checkboxText);
			mCheckBox.setVisibility(View.VISIBLE);
		} else
			mCheckBox.setVisibility(View.GONE);
		if(mitigateText != null) {
			mMitigateButton.setText(mitigateText);
			mMitigateButton.setVisibility(View.VISIBLE);
		} else
			mMitigateButton.setVisibility(View.GONE);
		if(actionText != null) {
			mActionButton.setText(actionText);
			mActionButton.setVisibility(View.VISIBLE);
		} else
			mActionButton.setVisibility(View.GONE);
		if(cancelText != null) {
			mCancelButton.setText(cancelText);
			mCancelButton.setVisibility(View.VISIBLE);
		} else
			mCancelButton.setVisibility(View.GONE);

		return v;
	}

	protected void setCancelButton(String text, Runnable listener) {
		cancelText = text;
		cancelListener = listener;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogTheme);
	}

	/*
	 * callback that extending classes can override to be informed when the user presses the action button
	 */
	protected void onAction() {
		// Unlike onCancel, this handler leaves the dialog open after the action runs.
		runListener(actionListener);
	}

	/*
	 * override if fragment needs to be aware when the user cancels
	 * */
	protected void onCancel() {
		// The listener runs first, while dismissed is still false, because dismissing first would
		// make runListener skip it.
		runListener(cancelListener);
		dismiss();
	}

	/*
	 * callback that extending classes can override to be informed when the user clicks on the checkbox
	 */
	protected void onCheckbox() {
		runListener(() -> {
			// The state is read at call time, which is after the click has already toggled the
			// box.
			boolean checked = mCheckBox.isChecked();
			checkboxListener.accept(checked);
		});
	}

		/*
		 * callback that extending classes can override to be informed when the user clicks on the mitigate button
		 */
	protected void onMitigate() {
		runListener(mitigateListener);
	}

	@Override
	public void dismiss() {
		dismissed = true;
		super.dismiss();
	}

	protected boolean hasCancelText() {
		return cancelText != null;
	}

	protected void setCancelText(String cancelText) {
		this.cancelText = cancelText;
	}

	public void setMessage(CharSequence message) {
		this.message = message;
	}

	protected void setCheckbox(String text, ValueConsumer<Boolean> listener) {
		checkboxText = text;
		checkboxListener = listener;
	}

	protected void setAction(String text, Runnable listener) {
		actionText = text;
		actionListener = listener;
	}

	/**
	 * The guards run in order: a missing or finishing activity, a dismissed dialog, then a missing
	 * listener. Any exception thrown by the listener is logged rather than propagated.
	 */
	protected void runListener(Runnable listener) {
		if(getActivity() == null || getActivity().isFinishing()) {
			return;
		}
		if(dismissed) {
			return;
		}
		if(listener == null)
			return;
		try {
			listener.run();
		} catch (Exception e) {
			Logger.errorWithCause("failed to execute listener", e);
		}
	}
}
