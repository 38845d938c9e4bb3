/*
 * Assigns a UserViewHolder's four view fields from a user row: the name text, the no-devices text,
 * the nested device list and the divider. Each is looked up as required, so a missing view fails
 * at bind time. No listener is set here, so unbind only nulls the fields and marks the binding as
 * cleared.
 */
package com.calsato.vew.parent.ui.managedevices;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsato.vew.R;

public class UserDevicesAdapter$UserViewHolder_ViewBinding implements Unbinder {
  private UserDevicesAdapter.UserViewHolder target;

  public UserDevicesAdapter$UserViewHolder_ViewBinding(UserDevicesAdapter.UserViewHolder target,
      View source) {
    this.target = target;

    target.mUserNameView = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUserNameView'", TextView.class);
    target.mNoDevicesView = Utils.findRequiredViewAsType(source, R.id.tv_no_devices, "field 'mNoDevicesView'", TextView.class);
    target.mDevicesRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_devices, "field 'mDevicesRecyclerView'", RecyclerView.class);
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
  }

  @Override
  public void unbind() {
    UserDevicesAdapter.UserViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserNameView = null;
    target.mNoDevicesView = null;
    target.mDevicesRecyclerView = null;
    target.mDivider = null;
  }
}
