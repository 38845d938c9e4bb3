/*
 * Connects ManageDevicesFragment's view fields to its layout. The constructor finds the toolbar,
 * the user list, the add-child text and the add-child button, failing through Utils when a view is
 * missing or has the wrong type. It also attaches an AddChildClickListener to the button. unbind
 * clears all four fields and the listener, and may be called only once.
 */
package com.calsato.vew.parent.ui.managedevices;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsato.vew.R;

public class ManageDevicesFragment_ViewBinding implements Unbinder {
  private ManageDevicesFragment target;

  private View view;

  public ManageDevicesFragment_ViewBinding(ManageDevicesFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_user_devices, "field 'mRecyclerView'", RecyclerView.class);
    target.mAddChildTextView = Utils.findRequiredViewAsType(source, R.id.tv_add_child, "field 'mAddChildTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_add_child, "field 'mAddChildButton' and method 'addChild'");
    target.mAddChildButton = Utils.castView(view, R.id.btn_add_child, "field 'mAddChildButton'", Button.class);
    // Only the button is kept, because it is the single view whose listener unbind must remove.
    this.view = view;
    view.setOnClickListener(new AddChildClickListener(this, target));
  }

  @Override
  public void unbind() {
    ManageDevicesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecyclerView = null;
    target.mAddChildTextView = null;
    target.mAddChildButton = null;

    view.setOnClickListener(null);
    view = null;
  }
}
