/*
 * Looks up the root ConstraintLayout and toolbar of the custom-words screen and stores them on the
 * fragment; unbind clears both fields.
 */
package com.calsato.vew.parent.ui.customwords;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsato.vew.R;

public class CustomWordsFragment_ViewBinding implements Unbinder {
  private CustomWordsFragment target;

  public CustomWordsFragment_ViewBinding(CustomWordsFragment target, View source) {
    this.target = target;

    target.mParentView = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'mParentView'", ConstraintLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tb_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    CustomWordsFragment target = this.target;
    // Nulling target first makes any later unbind call throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mParentView = null;
    target.mToolbar = null;
  }
}
