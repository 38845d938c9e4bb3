/*
 * Binds the delete view to EditUserFragment on top of the base child-info bindings and clears it
 * again on unbind.
 */
package com.calsato.vew.parent.ui.edituser;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.calsato.vew.R;
import com.calsato.vew.parent.ui.shared.childinfo.BaseChildInfoFragment_ViewBinding;

public class EditUserFragment_ViewBinding extends BaseChildInfoFragment_ViewBinding {
  private EditUserFragment target2;

  private View deleteView;

  public EditUserFragment_ViewBinding(final EditUserFragment target, View source) {
    super(target, source);

    this.target2 = target;

    View view;
    // Finds the required tv_delete view, stores it in the fragment as a TextView and wires its
    // clicks to onDeleteChild.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mDeleteChildView' and method 'onDeleteChild'");
    target.mDeleteChildView = Utils.castView(view, R.id.tv_delete, "field 'mDeleteChildView'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DeleteChildClickListener(this, target));
  }

  @Override
  public void unbind() {
    EditUserFragment target2 = this.target2;
    // A second unbind fails at once, because target2 is cleared on the first.
    if (target2 == null) throw new IllegalStateException("Bindings already cleared.");
    this.target2 = null;

    target2.mDeleteChildView = null;

    deleteView.setOnClickListener(null);
    deleteView = null;

    super.unbind();
  }
}
