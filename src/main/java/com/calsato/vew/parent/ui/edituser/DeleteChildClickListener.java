/*
 * Sends a debounced click on the delete view to the fragment's onDeleteChild; the binding
 * reference is kept but not used.
 */
package com.calsato.vew.parent.ui.edituser;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteChildClickListener extends DebouncingOnClickListener {
  final EditUserFragment_ViewBinding binding;

  final EditUserFragment fragment;

  DeleteChildClickListener(EditUserFragment_ViewBinding binding, EditUserFragment fragment) {
    this.binding = binding;

    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    fragment.onDeleteChild();
  }
}
