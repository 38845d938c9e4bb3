/*
 * Forwards clicks on the action button to the fragment's onAction handler, and the debouncing base
 * class drops further clicks that arrive in quick succession.
 */
package com.calsato.vew.fragments.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActionClickListener extends DebouncingOnClickListener {
  final BaseDialogFragment_ViewBinding binding;

  final BaseDialogFragment fragment;

  ActionClickListener(BaseDialogFragment_ViewBinding binding, BaseDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onAction();
  }
}
