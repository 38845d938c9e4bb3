/*
 * Forwards checkbox clicks to the fragment's onCheckbox, which passes the current checked state to
 * the listener, and the debouncing base class drops rapid repeat clicks.
 */
package com.calsato.vew.fragments.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckboxClickListener extends DebouncingOnClickListener {
  final BaseDialogFragment_ViewBinding binding;

  final BaseDialogFragment fragment;

  CheckboxClickListener(BaseDialogFragment_ViewBinding binding, BaseDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onCheckbox();
  }
}
