/*
 * Connects a BaseRemoveDeviceFragment to its inflated layout. The constructor fills the fragment's
 * toolbar and message fields and sends confirm-button clicks to removeDevice through a
 * RemoveDeviceClickListener. unbind undoes these steps.
 */
package com.calsato.vew.shared.ui.removedevice;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsato.vew.R;

public class BaseRemoveDeviceFragment_ViewBinding implements Unbinder {
  private BaseRemoveDeviceFragment target;

  private View confirmButton;

  public BaseRemoveDeviceFragment_ViewBinding(final BaseRemoveDeviceFragment target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mMessageView = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mMessageView'", TextView.class);
    // Only the button is kept in a field, so that unbind can later detach its click listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'removeDevice'");
    confirmButton = view;
    view.setOnClickListener(new RemoveDeviceClickListener(this, target));
  }

  @Override
  public void unbind() {
    BaseRemoveDeviceFragment target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mMessageView = null;

    confirmButton.setOnClickListener(null);
    confirmButton = null;
  }
}
