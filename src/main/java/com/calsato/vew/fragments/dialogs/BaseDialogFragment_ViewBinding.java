/*
 * Connects the dialog fragment's layout to its fields and click handlers. The constructor looks up
 * four required views by id, casts them into the fragment's fields, and attaches a listener to
 * each that calls onCheckbox, onMitigate, onAction or onCancel. Each clickable view is also kept
 * here so that unbind can detach its listener. unbind reverses this work and may be called only
 * once.
 */
package com.calsato.vew.fragments.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsato.vew.R;

public class BaseDialogFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind call is detected.
   */
  private BaseDialogFragment target;

  private View checkboxView;

  private View mitigateView;

  private View actionView;

  private View cancelView;

  public BaseDialogFragment_ViewBinding(final BaseDialogFragment target, View source) {
    this.target = target;

    // The findRequired and castView helpers throw if an id is missing from the layout or a view
    // has the wrong type, so a layout mismatch fails at bind time.
    target.mMessageView = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mMessageView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cb_flag, "field 'mCheckBox' and method 'onCheckbox'");
    target.mCheckBox = Utils.castView(view, R.id.cb_flag, "field 'mCheckBox'", CheckBox.class);
    checkboxView = view;
    view.setOnClickListener(new CheckboxClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_mitigate, "field 'mMitigateButton' and method 'onMitigate'");
    target.mMitigateButton = Utils.castView(view, R.id.btn_mitigate, "field 'mMitigateButton'", Button.class);
    mitigateView = view;
    view.setOnClickListener(new MitigateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'mActionButton' and method 'onAction'");
    target.mActionButton = Utils.castView(view, R.id.btn_action, "field 'mActionButton'", Button.class);
    actionView = view;
    view.setOnClickListener(new ActionClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mCancelButton' and method 'onCancel'");
    target.mCancelButton = Utils.castView(view, R.id.btn_cancel, "field 'mCancelButton'", Button.class);
    cancelView = view;
    view.setOnClickListener(new CancelClickListener(this, target));
  }

  @Override
  public void unbind() {
    BaseDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageView = null;
    target.mCheckBox = null;
    target.mMitigateButton = null;
    target.mActionButton = null;
    target.mCancelButton = null;

    // Clearing the listeners drops their references to the fragment, so the views no longer keep
    // it reachable.
    checkboxView.setOnClickListener(null);
    checkboxView = null;
    mitigateView.setOnClickListener(null);
    mitigateView = null;
    actionView.setOnClickListener(null);
    actionView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
