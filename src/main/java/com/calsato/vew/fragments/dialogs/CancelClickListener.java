/*
 * Forwards cancel-button clicks to the fragment's onCancel, which runs the cancel listener and
 * then dismisses, and the debouncing base class drops rapid repeat clicks.
 */
package com.calsato.vew.fragments.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelClickListener extends DebouncingOnClickListener {
  final BaseDialogFragment_ViewBinding binding;

  final BaseDialogFragment fragment;

  CancelClickListener(BaseDialogFragment_ViewBinding binding, BaseDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onCancel();
  }
}
