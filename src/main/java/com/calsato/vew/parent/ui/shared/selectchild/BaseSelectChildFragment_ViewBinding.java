/*
 * Fills the toolbar, title and list fields of BaseSelectChildFragment from the layout by id, and
 * unbind sets them back to null. Each lookup throws if the view is missing or has another type,
 * naming the field in the message.
 */
package com.calsato.vew.parent.ui.shared.selectchild;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsato.vew.R;

public class BaseSelectChildFragment_ViewBinding implements Unbinder {
  private BaseSelectChildFragment target;

  public BaseSelectChildFragment_ViewBinding(BaseSelectChildFragment target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_user_list, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseSelectChildFragment target = this.target;
    // The target is cleared first, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mRecyclerView = null;
  }
}
